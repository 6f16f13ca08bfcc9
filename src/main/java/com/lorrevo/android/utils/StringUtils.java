/*
 * Null and blank checks, US-format number formatting, and a span builder that colours and bolds
 * the first match of a search string.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class StringUtils
{
	public static boolean isBlankOrNull(String str)
	{
		// A value whose trimmed text is "null" in any case counts as blank too.
		return TextUtils.isEmpty(str) || str.trim().equalsIgnoreCase("null"); 
	}
	
	public static boolean isBlank(String str)
	{
		if (TextUtils.isEmpty(str)) return true;
		// Only space characters are removed, so a string holding just a tab is not blank.
		if (TextUtils.isEmpty(str.replace(" ", ""))) return true;
		return false;
	}
	
	public static String emptyIfNull(String str)
	{
		if (TextUtils.isEmpty(str) || str.equalsIgnoreCase("null")) return "";
		else return str;
	}

	//e.g. 16,000.0
	public static String formatDecimal(Double dblValue)
	{
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        // Always one decimal and no forced integer digit, so 16000 gives "16,000.0" and 0.5 gives
        // ".5".
        decimalFormat.applyPattern("#,###.0");
        return decimalFormat.format(dblValue);
	}

    public static String formatInteger(int intValue)
    {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        decimalFormat.applyPattern("#,###");
        return decimalFormat.format(intValue);
    }

	public static Spannable highlightText(Context ctx, String fullText, String searchString, int colorResId)
	{
		try
		{
			// The match is case-sensitive, and only the first occurrence is styled.
			if (fullText.contains(searchString))
			{
				Spannable wordtoSpan = new SpannableString(fullText);

				int idx = fullText.indexOf(searchString);

				wordtoSpan.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(colorResId)), idx,
						idx + searchString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), idx,
						idx + searchString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				return wordtoSpan;
			} else
			{
				return new SpannableString(fullText);
			}
		} catch (Exception exs)
		{

			// Any failure, such as a null argument or an unknown colour id, gives an empty
			// spannable.
			exs.printStackTrace();
			return new SpannableString("");
		}

	}




}
