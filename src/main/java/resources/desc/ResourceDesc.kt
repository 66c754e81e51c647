package resources.desc

import dev.icerock.moko.resources.StringResource as MokoStringResource
import resources.StringResource
import text.TextResource

/**
 * The text of a moko string resource (the `MR` accessors), as the project's texts hold it.
 */
fun resource(resource: MokoStringResource): TextResource = TextResource(StringResource(resource.resourceId))
