package telmetec

/** The name the core definitions build the TelmeTec data case under (repository and flavor); it is [GetTelmeTecUIDataCase]. */
typealias TelmeTecUseCase = GetTelmeTecUIDataCase
