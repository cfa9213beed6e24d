/*
 * Rejects a whole insertion, by returning "", when any character is a surrogate half (as in most
 * emoji) or an other-symbol; null keeps the input.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

public class SymbolInputFilter implements InputFilter{
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		for (int i = start; i < end; i++) {
			int type = Character.getType(source.charAt(i));
			if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
				return "";
			}
		}
		return null;
	}
}
