// Stand-in for the Bukkit API: the colour codes the plug-in names.
package org.bukkit;

public enum ChatColor {

	DARK_AQUA('3'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), RED('c'), GOLD('6'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
