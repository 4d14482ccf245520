// Stand-in for the Bukkit API so that the plug-in runs here (the type only: nothing fires it here).
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {
}
