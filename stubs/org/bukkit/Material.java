// Stand-in for the Bukkit API so that the plug-in runs here: a few materials, with what the plug-in asks of them.
package org.bukkit;

public enum Material {
	AIR(true, false, false), DIRT(true, true, true), STONE(true, true, true), COBBLESTONE(true, true, true),
	BRICKS(true, true, true), OBSIDIAN(true, true, true), OAK_PLANKS(true, true, true), GLASS(true, true, false),
	TORCH(true, false, false), PLAYER_HEAD(true, true, false), ARMOR_STAND(false, false, false), DIAMOND(false, false, false);

	private final boolean block, solid, occluding;

	Material(boolean block, boolean solid, boolean occluding) {
		this.block = block;
		this.solid = solid;
		this.occluding = occluding;
	}

	public boolean isBlock() {
		return block;
	}

	public boolean isSolid() {
		return solid;
	}

	public boolean isOccluding() {
		return occluding;
	}
}
