/*
 * A zero-argument function that defers a subtype check, passing type as a projection and otherType
 * to SubtypeChecker when invoked.
 */
package app.core

import checker.TypeCheckerContext
import kotlin.jvm.internal.Lambda
import typemodel.KotlinType

class SupertypesLambda(
    val state: ComposeCardHost,
    val typeSystem: TypeCheckerContext,
    val type: KotlinType,
    val otherType: KotlinType
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return SubtypeChecker.isSubtype(state, typeSystem.toTypeProjection(type), otherType)
    }
}
