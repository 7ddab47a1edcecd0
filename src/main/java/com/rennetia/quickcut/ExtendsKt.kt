/*
 * Extension helpers for selectable string pairs, expiry text, boolean folding, triples and Glide
 * GIF loading, plus a console main that draws random items without repeats.
 */
@file:JvmName("ExtendsKt")

package com.rennetia.quickcut

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.rennetia.quickcut.utils.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

fun main() {
    val list = arrayListOf<String>()
    list.add("111")
    list.add("222")
    list.add("333")
    list.add("4444")
    list.add("555")
    list.add("666")
    list.add("777")
    list.add("888")
    list.add("999")


    val indexList = arrayListOf<Int>()

    for (index in list.indices)
        indexList.add(index)


    fun pickRandom(indexList: ArrayList<Int>): String {
       println("长度${indexList.size}")
        // Picks a random remaining slot and removes it, so three draws from nine items never
        // repeat; an empty indexList makes random() throw.
        val index = (indexList.indices).random()
        val item   = list[indexList[index]]
        indexList.removeAt(index)
        return item
    }

    repeat(3) {
        println(pickRandom(indexList))
    }


    for (a in 0..1){
        println(a)
    }
}


infix fun <A, B> A.toMyPair(that: B): MyPair<A, B> = MyPair(this, that)


fun List<MyPair<String, Boolean>>.changeSelect(
    enable: Boolean
):
        List<MyPair<String, Boolean>> {
    // Changes the pairs in place and returns the same list, so the caller's list changes too.
    forEach {
        it.second = enable
    }
    return this
}

fun List<String>.setMoreImgDefulatSelect(): List<MyPair<String, Boolean>> {

    val myPairList = arrayListOf<MyPair<String, Boolean>>()
    forEach {
        // Each string starts unselected; an empty list gives an empty result.
        myPairList.add(MyPair<String, Boolean>(it, false))
    }

    return myPairList
}

fun String.checkTime(): String {
    var stamp: String
    try {
        DateUtils.run {
            // Parses the string to a timestamp and formats it back; an exception from either step
            // yields an empty string, not a partial label.
            stamp = "到期时间:" + stampToDateS(dateToStamp(this@checkTime))
        }
    } catch (e: Exception) {
        stamp = ""
    }

    return stamp
}


fun <T> Iterable<T>.forEachBoolean(action: (T) -> Boolean): Boolean {
    var reBoolean: Boolean = false
    for (element in this) {
        // Visits every element even after a true, so all side effects of action run; an empty
        // iterable returns false.
        val resultBoolean = action(element)
        reBoolean = reBoolean.or(resultBoolean)
    }

    return reBoolean
}


fun <T> MyTriple<T, T, T>.toList(): List<T> {
    return listOf(first, second, third)
}


fun <T>
        /**
         * roundingRadius must stay above zero, because Glide's RoundedCorners rejects zero or
         * negative radii.
         */
        ImageView.loadGif(
    url: T?,
    isCenterCrop: Boolean = false,
    @DrawableRes placeholderRes: Int? = null,
    roundingRadius: Int = 1,
    listeners: RequestListener<GifDrawable>? = null
) {
    var myOptions = RequestOptions().dontAnimate()

    // Center crop adds a transform before RoundedCorners(roundingRadius); otherwise
    // RoundedCorners(roundingRadius) is the only transform.
    if (isCenterCrop)
        myOptions = myOptions.transform(CenterCrop(), RoundedCorners(roundingRadius))
    else
        myOptions = myOptions.transform(RoundedCorners(roundingRadius))

    // The same drawable goes to both calls when placeholderRes is given.
    placeholderRes?.let {
        myOptions = myOptions.placeholder(it)
            .error(it)
    }

    // Only attaching listeners differs; both branches load url as a GIF into this view.
    if (listeners != null) {
        Glide.with(this).asGif().load(url).apply(myOptions).listener(listeners)
            .into(this)

    } else {
        Glide.with(this).asGif().load(url).apply(myOptions)

            .into(this)
    }

}
