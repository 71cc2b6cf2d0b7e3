/*
 * Holds 28 composable lambda objects, each built once by composableLambdaInstance around one of
 * four blocks and cast to the Function type its caller expects. The first four wrap ReconnectIcon
 * as ColumnScope content. The other 24 repeat a four-entry cycle of PlaceholderSurfaceContent,
 * DisconnectedPreviewBody, PlaceholderSurfaceContent and PlaceholderPreviewSurface. Nothing is
 * reassigned after initialization, so callers can read any field in any order.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.accompanist.systemuicontroller.SystemUiController

// Shared composable lambda instances used by the compact home state screens.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsHomeStateCompactKt {
    /**
     * These are vals on an object, so each lambda is created once, when the object is first
     * accessed, and every caller gets that same instance rather than a fresh lambda on each
     * composition. The integer is the key that composableLambdaInstance stores for the lambda, and
     * every call here passes false as its tracked flag. The cast narrows the result to the
     * ColumnScope content shape, where Composer and Int are the parameters the Compose runtime
     * passes to composable functions.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(786607605, false, ReconnectIcon) as Function3<ColumnScope, Composer, Int, Unit>
    /**
     * Wraps the same ReconnectIcon block as lambda_1 under a different key. Lambdas 1 to 4 differ
     * only in their key, so each use site gets its own distinct instance.
     */
    internal val lambda_2: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1613867742, false, ReconnectIcon) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_3: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(364966942, false, ReconnectIcon) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_4: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(1831177685, false, ReconnectIcon) as Function3<ColumnScope, Composer, Int, Unit>
    /**
     * From here to lambda_28 the fields follow a four-entry cycle repeated six times: a block with
     * no parameters of its own, a PaddingValues body, another parameterless block, and a preview
     * surface.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1281564836, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    /**
     * PaddingValues is the first parameter, which matches content slots that receive padding from
     * their container.
     */
    internal val lambda_6: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(-1654324314, false, DisconnectedPreviewBody) as Function3<PaddingValues, Composer, Int, Unit>
    internal val lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-805262633, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    /**
     * Has four parameters: a SystemUiController and a Boolean come before Composer and Int, so
     * whoever invokes it must supply both.
     */
    internal val lambda_8: Function4<SystemUiController, Boolean, Composer, Int, Unit> =
        composableLambdaInstance(1111646610, false, PlaceholderPreviewSurface) as Function4<SystemUiController, Boolean, Composer, Int, Unit>
    /**
     * Starts the second cycle. The blocks match lambda_5 to lambda_8 one for one, and only the
     * keys differ.
     */
    internal val lambda_9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(581127404, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    internal val lambda_10: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(1910485474, false, DisconnectedPreviewBody) as Function3<PaddingValues, Composer, Int, Unit>
    internal val lambda_11: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1833373487, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    internal val lambda_12: Function4<SystemUiController, Boolean, Composer, Int, Unit> =
        composableLambdaInstance(1756238198, false, PlaceholderPreviewSurface) as Function4<SystemUiController, Boolean, Composer, Int, Unit>
    internal val lambda_13: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-301276529, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    internal val lambda_14: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(1072172293, false, DisconnectedPreviewBody) as Function3<PaddingValues, Composer, Int, Unit>
    internal val lambda_15: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1653750708, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    internal val lambda_16: Function4<SystemUiController, Boolean, Composer, Int, Unit> =
        composableLambdaInstance(607207833, false, PlaceholderPreviewSurface) as Function4<SystemUiController, Boolean, Composer, Int, Unit>
    internal val lambda_17: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1233746566, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    internal val lambda_18: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(-1631442608, false, DisconnectedPreviewBody) as Function3<PaddingValues, Composer, Int, Unit>
    internal val lambda_19: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1573906625, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    internal val lambda_20: Function4<SystemUiController, Boolean, Composer, Int, Unit> =
        composableLambdaInstance(16126524, false, PlaceholderPreviewSurface) as Function4<SystemUiController, Boolean, Composer, Int, Unit>
    internal val lambda_21: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1541072900, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    internal val lambda_22: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(-211714830, false, DisconnectedPreviewBody) as Function3<PaddingValues, Composer, Int, Unit>
    internal val lambda_23: Function2<Composer, Int, Unit> =
        composableLambdaInstance(339393505, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    internal val lambda_24: Function4<SystemUiController, Boolean, Composer, Int, Unit> =
        composableLambdaInstance(-365962106, false, PlaceholderPreviewSurface) as Function4<SystemUiController, Boolean, Composer, Int, Unit>
    internal val lambda_25: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-657558875, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    internal val lambda_26: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(421022703, false, DisconnectedPreviewBody) as Function3<PaddingValues, Composer, Int, Unit>
    internal val lambda_27: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1631505504, false, PlaceholderSurfaceContent) as Function2<Composer, Int, Unit>
    /**
     * Closes the sixth cycle. A new field needs its own key and a cast to the slot type where it
     * is used. Because of erasure, the cast checks only the Function arity, so wrong parameter
     * types fail only when the lambda is invoked.
     */
    internal val lambda_28: Function4<SystemUiController, Boolean, Composer, Int, Unit> =
        composableLambdaInstance(583630811, false, PlaceholderPreviewSurface) as Function4<SystemUiController, Boolean, Composer, Int, Unit>
}
