package Z6

/** The feature template's navigation, under the name its registry implements it by. */
typealias NavigationScope = feature.NavigationScope
