/*
 * Builds every message and permission string once, when the class is loaded, from the "messages"
 * and "permissions" configurations. Each value goes through getMessage, and %PREFIX% is replaced
 * with the translated PREFIX. Because the strings are static finals, later changes to those
 * configurations do not reach them.
 */
package com.ralmevia.Utils;

import com.ralmevia.config.ConfigManager;

import org.bukkit.configuration.file.FileConfiguration;

public class MessageUtils extends Utils {
	
	/**
	 * Reassigning these fields does not change constants that are already built.
	 */
	public static FileConfiguration messages = ConfigManager.getConfig("messages").configuration;
	public static FileConfiguration permissions = ConfigManager.getConfig("permissions").configuration;
	
	/**
	 * Keys are built as "Messages." + name, for example "Messages.CANCEL".
	 */
	private static final String Section = "Messages.";
	private static final String PermissionSection = "Permissions.";

	/**
	 * Static fields are set in the order they are written, so PREFIX must stay above every
	 * constant that uses it. Otherwise replace would be passed null and throw.
	 */
	public static final String PREFIX = getMessage(messages.getString(Section + "PREFIX"));
	
	/**
	 * Each key is a separate literal spelled like its constant, so renaming a constant does not
	 * rename the key it reads.
	 */
	public static final String INVALID_SYNTEX = getMessage(messages.getString(Section + "INVALID_SYNTEX")).replace("%PREFIX%", PREFIX);
	public static final String ERROR = getMessage(messages.getString(Section + "ERROR")).replace("%PREFIX%", PREFIX);
	public static final String INAVLID_PERMISSION = getMessage(messages.getString(Section + "INAVLID_PERMISSION")).replace("%PREFIX%", PREFIX);
	public static final String INAVLID_ENTITY = getMessage(messages.getString(Section + "INAVLID_ENTITY")).replace("%PREFIX%", PREFIX);
	public static final String INAVLID_PLAYER = getMessage(messages.getString(Section + "INAVLID_PLAYER")).replace("%PREFIX%", PREFIX);

	public static final String POS_SET_1 = getMessage(messages.getString(Section + "POS_SET_1")).replace("%PREFIX%", PREFIX);
	public static final String POS_SET_2 = getMessage(messages.getString(Section + "POS_SET_2")).replace("%PREFIX%", PREFIX);
	public static final String INVALID_POS = getMessage(messages.getString(Section + "INVALID_POS")).replace("%PREFIX%", PREFIX);
	public static final String INVALID_WALL = getMessage(messages.getString(Section + "INVALID_WALL")).replace("%PREFIX%", PREFIX);
	public static final String WALL_BUILDING = getMessage(messages.getString(Section + "WALL_BUILDING")).replace("%PREFIX%", PREFIX);
	public static final String WALL_BUILT = getMessage(messages.getString(Section + "WALL_BUILT")).replace("%PREFIX%", PREFIX);
	public static final String WALL_ALREADY_BUILDING = getMessage(messages.getString(Section + "WALL_ALREADY_BUILDING")).replace("%PREFIX%", PREFIX);
	public static final String BLOCKS_SAVED = getMessage(messages.getString(Section + "BLOCKS_SAVED")).replace("%PREFIX%", PREFIX);
	public static final String INPUT_VALUE = getMessage(messages.getString(Section + "INPUT_VALUE")).replace("%PREFIX%", PREFIX);
	public static final String WALL_ADDED = getMessage(messages.getString(Section + "WALL_ADDED")).replace("%PREFIX%", PREFIX);
	public static final String FUNDS_ERROR = getMessage(messages.getString(Section + "FUNDS_ERROR")).replace("%PREFIX%", PREFIX);
	public static final String FUNDS_REMAINING = getMessage(messages.getString(Section + "FUNDS_REMAINING")).replace("%PREFIX%", PREFIX);
	/**
	 * gens also fills %AMOUNT% with the refund paid and %TAX% with the amount withheld.
	 */
	public static final String CANCEL = getMessage(messages.getString(Section + "CANCEL")).replace("%PREFIX%", PREFIX);
	/**
	 * gens fills %AMOUNT% with 0 here.
	 */
	public static final String CANCEL_DISABLED = getMessage(messages.getString(Section + "CANCEL_DISABLED")).replace("%PREFIX%", PREFIX);


	/**
	 * Permission nodes get the same translation and %PREFIX% replacement; gens uses CREATE as its
	 * permission.
	 */
	public static final String DEFAULT = getMessage(permissions.getString(PermissionSection + "DEFAULT")).replace("%PREFIX%", PREFIX);
	public static final String CREATE = getMessage(permissions.getString(PermissionSection + "CREATE")).replace("%PREFIX%", PREFIX);
	public static final String ADMIN = getMessage(permissions.getString(PermissionSection + "ADMIN")).replace("%PREFIX%", PREFIX);
	
	
	/**
	 * Two newlines.
	 */
	public static final String space ="\n\n";

}
