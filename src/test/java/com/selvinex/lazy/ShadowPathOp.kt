/*
 * Swaps Robolectric's legacy Path shadow for one whose union skips the area computation; the
 * picker uses it only in legacy graphics mode and keeps ShadowNativePath in native mode.
 */
package com.selvinex.lazy

import android.graphics.Path
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowLegacyPath
import org.robolectric.shadows.ShadowNativePath

/**
 * Legacy graphics unites paths through java.awt Area, which takes over a minute on Material's
 * picker shapes. Nothing is drawn for real here, so a union keeps the first path.
 */
@Implements(value = Path::class, shadowPicker = ShadowPathOp.Picker::class)
class ShadowPathOp : ShadowLegacyPath() {
    @Implementation
    override fun op(path1: Path, path2: Path, op: Path.Op): Boolean {
        // For unions path2 is ignored, and true tells callers the operation succeeded.
        if (op == Path.Op.UNION) {
            set(path1)
            return true
        }
        return super.op(path1, path2, op)
    }

    class Picker : GraphicsShadowPicker<Any>(ShadowPathOp::class.java, ShadowNativePath::class.java)
}
