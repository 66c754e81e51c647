/*
 * Turns one JSON object into a report.AppBuildInfo and fails if any of its three string fields is
 * absent. Also offers a static helper for composable code that needs an exception to throw when no
 * branch of a when matches.
 */
package app.textfield;

import android.util.JsonReader;

import java.io.IOException;

import compose.Composer;
import kotlin.NoWhenBranchMatchedException;

public final class JsonMetadataReader
        implements json.JsonTransform.JsonObjectReader {

    // Fallback for an exhaustive when in a composable: opens and closes an empty group, then hands back the exception to throw.
    public static NoWhenBranchMatchedException noWhenBranchMatched(int key, Composer composer) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * The reader must be positioned at the start of an object, and it is left just past the
     * matching end. If a key appears more than once, the later value overwrites the earlier one.
     */
    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        String arch = null;
        String libraryName = null;
        String buildId = null;
        reader.beginObject();
        while(reader.hasNext()) {
            switch(reader.nextName()) {
                case "libraryName": {
                    libraryName = reader.nextString();
                    if(libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                }
                case "arch": {
                    arch = reader.nextString();
                    if(arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                }
                case "buildId": {
                    buildId = reader.nextString();
                    if(buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                }
                default: {
                    // Unknown keys have their whole value skipped, nested objects and arrays
                    // included, so extra fields in the input do not stop the parse.
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        // A missing field is only reported after the whole object has been consumed, so the reader
        // still ends up past the closing brace.
        if(arch != null && libraryName != null && buildId != null) {
            return new report.AppBuildInfo(arch, libraryName, buildId);
        }
        // The builder gathers each absent name with a leading space, in the order arch,
        // libraryName, buildId. For example, with libraryName and buildId absent it holds "
        // libraryName buildId".
        StringBuilder builder = new StringBuilder();
        if(arch == null) {
            builder.append(" arch");
        }
        if(libraryName == null) {
            builder.append(" libraryName");
        }
        if(buildId == null) {
            builder.append(" buildId");
        }
        throw new IllegalStateException(util.StringUtils.concat("Missing required properties:", builder));
    }
}
