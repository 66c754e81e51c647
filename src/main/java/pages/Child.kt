package pages

/**
 * The name the first-use guide's state gives its pages.
 */
typealias Child = guidestep.GuideStep
