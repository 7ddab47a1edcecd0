/*
 * Formats and parses dates with SimpleDateFormat, converting between text and millisecond
 * timestamps, counting the time left until the end of today, and rounding numbers to two decimals.
 * getDate and getDateString fix the zone to GMT+8, while the other methods use the device's
 * default zone.
 */
package com.rennetia.quickcut.utils

import android.annotation.SuppressLint

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlin.jvm.JvmStatic
import kotlin.math.floor

@SuppressLint("SimpleDateFormat")
object DateUtils
{
    // Parses a "yyyy-MM-dd HH:mm:ss" string in the default zone and returns its epoch milliseconds
    // as text; input in any other shape throws ParseException.
    fun dateToStamp(s : String) : String
    {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.parse(s).time.toString()
    }
    // Returns the hours:minutes:seconds left until 23:59:59 today, without zero padding. For
    // example, at 22:30:15 diff is 5384 s, which gives 1, 29 and 44, so the result is "1:29:44".
    // On a parse failure the initial "::" is returned.
    fun getTodayZero():String
    {

        var res : String = "::"
        try
        {
            val timeformat : SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val currentTime : String = timeformat.format(Date())
            val temp : String = currentTime.substring(0,8)

            val day1 : String = "235959"


            val date1 : Date = timeformat.parse(currentTime)
            val date2 : Date = timeformat.parse(temp + day1)

            val diff : Long = date2.time /1000 - date1.time /1000
            val hour : Double = floor((diff/3600).toDouble())
            val restSeconds : Int = (diff - hour*3600).toInt()
            val minute : Double = floor((restSeconds/60).toDouble())
            val second : Int = (diff - hour*3600 - minute*60).toInt()

            res = hour.toInt().toString() + ":"+ minute.toInt().toString() + ":" + second.toString()

        }
        catch (e : ParseException)
        {
            e.printStackTrace()
        }

        return res
    }
    // If formatting throws, the method falls back to the current time instead of failing.
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun getDate(time : Long) : String
    {
        val format : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"))
        var str : String
        try
        {
            str = format.format(time)
        }
        catch (e : Exception)
        {
            str = format.format(System.currentTimeMillis())
        }

        return str
    }
    @SuppressLint("SimpleDateFormat")
    fun getDateString(time : Long) : String?
    {
        val format : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"))
        var str : String
        try
        {
            str = format.format(time)
        }
        catch (e : Exception)
        {
            str = format.format(System.currentTimeMillis())
        }

        return str
    }
    // The loop builds the pattern "0.00", so 3.14159 becomes "3.14" and 0.5 becomes "0.50".
    fun keepDecimals(value : Double) : String?
    {
        var str : String = ""
        for (i : Int  in 0..1)
        {
            if (i == 0)
            {
                str = "0.0"
            }
            else
            {
                str += "0"
            }
        }

        return DecimalFormat(str).format(value)
    }
    // Unlike getDate, this uses the default zone; non-numeric input throws NumberFormatException.
    fun stampToDateS(s: String):String?  //时间戳转时间
    {
        val lt: Long = s.toLong()
        val date: Date = Date(lt)
        val formate = SimpleDateFormat("yyyy-MM-dd")
        return formate.format(date)
    }
}
