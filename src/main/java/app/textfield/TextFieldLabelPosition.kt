/*
 * Defines a closed set of three singleton cases, each overriding equals, hashCode and toString. A
 * case equals only itself, each returns a fixed hash code, and toString gives a one-word label.
 */
package app.textfield

/**
 * Because the class is sealed, a when over these cases can be exhaustive without an else branch.
 */
public sealed class TextFieldLabelPosition {
    public object ErrorEmphasis : TextFieldLabelPosition() {
        public override fun equals(other: Any?): Boolean {
            // Each case is an object, so past the identity check the type check only passes for
            // that same instance.
            if (this === other) return true
            if (other !is ErrorEmphasis) return false
            return true
        }

        public override fun hashCode(): Int = 14023264

        /**
         * The label drops the Emphasis suffix of the object's name.
         */
        public override fun toString(): String = "Error"
    }

    public object StrongEmphasis : TextFieldLabelPosition() {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StrongEmphasis) return false
            return true
        }

        public override fun hashCode(): Int = 837376319

        public override fun toString(): String = "Strong"
    }

    public object SubtleEmphasis : TextFieldLabelPosition() {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubtleEmphasis) return false
            return true
        }

        public override fun hashCode(): Int = 837827925

        public override fun toString(): String = "Subtle"
    }
}
