package text

/** The same as [String.toText], for callers that pass the string as an argument. */
fun toText(text: String): TextValue = TextValue(text)
