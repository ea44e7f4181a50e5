@file:OptIn(InternalComposeApi::class)

package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RecomposeScope
import kotlin.jvm.internal.Lambda

class ComposableLambdaImpl(
  val key: Int,
  val tracked: Boolean
) : Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>
{ var block: Any? = null
  var scope: RecomposeScope? = null
  var scopes: MutableList<RecomposeScope>? = null
  override fun invoke(c: Composer, p2: Int): Any?
  { val composer = c.startRestartGroup(key)
  recordScope(composer)
  // The changed-flag bits depend on composer.changed(this). With shiftLeft(0) they are 0b010 shl
  // 1 = 0b100 or 0b001 shl 1 = 0b010.
  val dirty = p2 or (if(composer.changed(this)) 0b010.shiftLeft(0) else 0b001.shiftLeft(0))
  // setBlock must have run first, because a null block or one of another arity fails this cast.
  val result = (block as Function2<Composer, Int, Any?>).invoke(composer, dirty)
  // Stores this instance, so a later call runs whatever block is current at that time.
  composer.endRestartGroup()?.updateScope(this as (Composer, Int) -> Unit)
  return result
  }

  override fun invoke(p1: Any?, c: Composer, p3: Int): Any?
  { val composer = c.startRestartGroup(key)
  recordScope(composer)

  // Second parameter slot, shiftLeft(1) shifts by 4, so this adds 0b100000 or 0b10000.
  val dirty = p3 or (if(composer.changed(this)) 0b010.shiftLeft(1) else 0b001.shiftLeft(1))
  val result = (block as Function3<Any?, Composer, Int, Any?>).invoke(p1, composer, dirty)
  val scope = composer.endRestartGroup()
  // Recomposition re-runs this lambda with the same argument
  scope?.updateScope { nc, changed ->
    invoke(p1, nc, p3 or 0b1)
  }
  return result
  }

  // Remembers the composer's current recompose scope so it can be invalidated when the block changes
  fun recordScope(c: Composer)
  { if (tracked)
  { val scope = c.recomposeScope
  if (scope != null)
  { c.recordUsed(scope)
    // Keeps a single scope while scopes match. A non-matching scope replaces a matching entry
    // in the list or is appended, so repeated calls add no duplicates.
    if (this.scope.scopesMatch(scope))
      { this.scope = scope } else
      { val localScopes = this.scopes
        if (localScopes == null)
          this.scopes = mutableListOf<RecomposeScope>(scope)
        else {
          for (index in localScopes.indices) {
            if (localScopes[index].scopesMatch(scope)) {
              localScopes[index] = scope
              return
            }
          }

          localScopes.add(scope)
        }
      }
    }
  }
  }

  fun setBlock(block: Lambda<*>)
  { if (this.block != block)
  { val invalidate = this.block == null
    this.block = block
    if (!invalidate && tracked)
    {this.scope?.invalidate()
     this.scope = null
     this.scopes.let { scopes ->
     if (scopes != null) {
       for (i in scopes.indices) scopes[i].invalidate()
       scopes.clear()
       }
      }
    }
  }
  }
}
