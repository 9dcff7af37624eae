/*
 * Wraps an XmlPullParser and reads attribute values from TypedArrays, either by index or by name
 * through TypedArrayUtils, returning each value unchanged. After every read it ORs the array's
 * changing-configuration flags into config. This way config builds up the set of configuration
 * changes that affect any value read so far. The parser matters only for the named lookups, which
 * use it to find attributes by name.
 */
package app.vector.parser

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import j2.i_2
import org.xmlpull.v1.XmlPullParser

@SuppressLint("RestrictedApi")
data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    private var config: Int = 0
){
    @JvmField
    val attributeCache = i_2()
    /**
     * Bitwise OR only adds flags and never clears them. For example, 0x1 followed by 0x4 leaves
     * 0x5.
     */
    private fun addChangingConfigs(resConfig: Int) {
        config = config or resConfig
    }

    fun getDimension(typedArray: TypedArray, index: Int, defValue: Float): Float {
        val res = typedArray.getDimension(index, defValue)
        addChangingConfigs(typedArray.changingConfigurations)
        return res
    }

    fun getFloat(typedArray: TypedArray, index: Int, defaultValue: Float): Float {
        val res = typedArray.getFloat(index, defaultValue)
        addChangingConfigs(typedArray.changingConfigurations)
        return res
    }

    fun getInt(typedArray: TypedArray, index: Int, defaultValue: Int): Int {
        val res = typedArray.getInt(index, defaultValue)
        addChangingConfigs(typedArray.changingConfigurations)
        return res
    }

    fun getBoolean(typedArray: TypedArray, attrName: String, resId: Int, defaultValue: Boolean): Boolean {
        // The named variants ask xmlParser whether attrName is present and return the default when
        // it is not. The flags are still recorded either way.
        val res = TypedArrayUtils.getNamedBoolean(typedArray, xmlParser, attrName, resId, defaultValue)
        addChangingConfigs(typedArray.changingConfigurations)
        return res
    }

    fun getColorStateList(typedArray: TypedArray, theme: Resources.Theme?, attrName: String, resId: Int): ColorStateList? {
        val res = TypedArrayUtils.getNamedColorStateList(typedArray, xmlParser, theme, attrName, resId)
        addChangingConfigs(typedArray.changingConfigurations)
        return res
    }

    fun getComplexColor(typedArray: TypedArray, theme: Resources.Theme?, attrName: String, resId: Int, defaultValue: Int): ComplexColorCompat {
        val res = TypedArrayUtils.getNamedComplexColor(typedArray, xmlParser, theme, attrName, resId, defaultValue)
        addChangingConfigs(typedArray.changingConfigurations)
        return res
    }

    fun getNamedFloat(typedArray: TypedArray, attrName: String, resId: Int, defaultValue: Float): Float {
        val res = TypedArrayUtils.getNamedFloat(typedArray, xmlParser, attrName, resId, defaultValue)
        addChangingConfigs(typedArray.changingConfigurations)
        return res
    }

    fun getNamedInt(typedArray: TypedArray, attrName: String, resId: Int, defaultValue: Int): Int {
        val res = TypedArrayUtils.getNamedInt(typedArray, xmlParser, attrName, resId, defaultValue)
        addChangingConfigs(typedArray.changingConfigurations)
        return res
    }

    fun getString(typedArray: TypedArray, index: Int): String? {
        val res = typedArray.getString(index)
        addChangingConfigs(typedArray.changingConfigurations)
        return res
    }

    @SuppressLint("RestrictedApi")
    fun obtainAttributes(res: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray {
        // Flags are recorded at once here too, so config covers this array before any value is
        // read from it.
        val typedArray = TypedArrayUtils.obtainAttributes(res, theme, set, attrs)
        addChangingConfigs(typedArray.changingConfigurations)
        return typedArray
    }


}
