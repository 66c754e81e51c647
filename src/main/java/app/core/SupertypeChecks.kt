/*
 * Two subtype-checking helpers on ComposeCardHost. hasNonNullSupertype walks supertypes through
 * the host's worklist and visited set: initialize() must set these up first, and finish() is
 * called before each return. hasMatchingConstructor tests a type against a single constructor.
 */
package app.core

import typemodel.KotlinType
import typemodel.TypeConstructor

fun ComposeCardHost.hasNonNullSupertype(type: KotlinType, supertypesPolicy: ComposeCardHost.SupertypesPolicy): Boolean {
    val context = this.typeSystem

    if (context.isClassType(type) && !context.isMarkedNullable(type) || context.isNothing(type)) return true

    initialize()

    val supertypesDeque = supertypesDeque!!
    val supertypesSet = visitedTypes!!

    supertypesDeque.push(type)

    while (supertypesDeque.isNotEmpty()) {
        // More than 1000 visited types aborts the walk with an exception that lists them.
        if (supertypesSet.size > 1000) {
            throw IllegalStateException(
                "Too many supertypes for type: $type. Supertypes = ${supertypesSet.joinToString()}"
            )
        }

        val current = supertypesDeque.pop()
        // Types that were already visited are skipped, so cyclic hierarchies still end.
        if (!supertypesSet.add(current)) continue

        // The supertypes of a nullable type are never explored.
        val newPolicy = if (context.isMarkedNullable(current)) ComposeCardHost.SupertypesPolicy.Skip else supertypesPolicy

        if (newPolicy == ComposeCardHost.SupertypesPolicy.Skip) {
            continue
        }

        for (supertype in context.supertypes(context.typeConstructor(current))) {
            val transformed = newPolicy.transformType(this, supertype)
            if (context.isClassType(transformed) && !context.isMarkedNullable(transformed) || context.isNothing(transformed)) {
                finish()
                return true
            }
            supertypesDeque.add(transformed)
        }
    }

    finish()

    return false
}

fun ComposeCardHost.hasMatchingConstructor(type: KotlinType, constructor: TypeConstructor): Boolean {
    val context = typeSystem

    return when {
        // Order matters here: stub types match before the nullability check, and builder-inference
        // stubs match only when allowStubTypes is set.
        context.isStubType(type) -> true
        context.isMarkedNullable(type) -> false
        allowStubTypes && context.isStubTypeForBuilderInference(type) -> true
        else -> context.areEqualTypeConstructors(context.typeConstructor(type), constructor)
    }
}
