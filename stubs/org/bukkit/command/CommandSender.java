// Stand-in for the Bukkit API so that the plug-in runs here: who sends a command (a player or the console).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
