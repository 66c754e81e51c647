package resources

import dev.icerock.moko.resources.StringResource as MokoStringResource

/**
 * [formatStringResource] for a moko string resource (the `MR` accessors).
 */
fun formatStringResource(resource: MokoStringResource, vararg args: Any) =
    formatStringResource(StringResource(resource.resourceId), *args)
