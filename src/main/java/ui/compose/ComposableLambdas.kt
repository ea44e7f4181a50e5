@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import kotlin.jvm.internal.Lambda

// Moves the given bits into the changed-flag slot of parameter n
fun Int.shiftLeft(n: Int): Int
{ val d = n % 10
// Shift is 3 * (n % 10) + 1, for example n = 1 gives shl 4 and n = 12 gives shl 7. Slot numbers
// repeat every ten parameters.
return shl(0b011 * d + 0b001)
}

fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    block: Lambda<*>,
): ComposableLambdaImpl
{
    composer.startReplaceableGroup(key)
    val value: ComposableLambdaImpl =
        composer.rememberedValue().let {
              // Only the first composition creates and stores an instance. Later compositions
              // reuse it and swap the block, so its scopes are invalidated when the block differs.
              if (it === Composer.Empty)
              { val result = ComposableLambdaImpl(key, true)
                composer.updateRememberedValue(result)
                result
              } else it as ComposableLambdaImpl
        }
    return value.also { it.setBlock(block) }.also { composer.endReplaceableGroup() }
}

fun composableLambdaInstance(key: Int, block: Lambda<*>, tracked: Boolean):
        ComposableLambdaImpl {
    // Not stored in the composer, so each call returns a new instance.
    return ComposableLambdaImpl(key, tracked).also { it.setBlock(block) }
}

// True when there is no previous scope, or both are RecomposeScopeImpl instances and the old one is invalid or the same scope
fun RecomposeScope?.scopesMatch(c: RecomposeScope?): Boolean
{ if (this == null) return true
  // A null c never matches, because isInstance(null) is false.
  RecomposeScopeImpl::class.java.let { if (it.isInstance(this) && it.isInstance(c) && (!(this as RecomposeScopeImpl).valid || this === c || this.anchor === (c as RecomposeScopeImpl).anchor)) return true }
  return false
}
