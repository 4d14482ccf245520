// Stand-in for the Bukkit API so that the plug-in runs here: colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])").matcher(text)
				.replaceAll(code -> "\u00a7" + code.group(1).toLowerCase());
	}

	public static String stripColor(String text) {
		// Only lowercase codes are stripped here. Bukkit's stripColor ignores case.
		return text.replaceAll("\u00a7[0-9a-fk-or]", "");
	}
}
