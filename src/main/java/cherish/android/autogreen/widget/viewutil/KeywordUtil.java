/*
 * Colors every non-overlapping occurrence of keyword in strtext with the dark_green resource color
 * and returns the styled text.
 */
package cherish.android.autogreen.widget.viewutil;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cherish.android.autogreen.R;

public class KeywordUtil {
    public static SpannableStringBuilder putstr(String keyword, String strtext,Context context){
        int tempKeyWordIndex = 0;
        String docInfo = strtext;
        int keyWordIndex = strtext.indexOf(keyword);
        SpannableStringBuilder style = new SpannableStringBuilder(docInfo);
        // an empty keyword matches everywhere and would never advance
        while (keyWordIndex != -1 && keyword.length() > 0) {
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_green)), keyWordIndex,
                    keyWordIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the previous match, so matches never overlap:
            // "aa" in "aaaa" colors 0–2 and 2–4, and in "aaa" only 0–2.
            tempKeyWordIndex = keyWordIndex + keyword.length();
            keyWordIndex = docInfo.substring(tempKeyWordIndex, docInfo.length()).indexOf(keyword);
            if (keyWordIndex != -1)
                keyWordIndex = tempKeyWordIndex + keyWordIndex;
        }
        return style;
    }

}
