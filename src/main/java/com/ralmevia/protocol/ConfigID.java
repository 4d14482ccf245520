package com.ralmevia.protocol;

/**
 * Sections of the config file
 */

public enum ConfigID {

		/**
		 * Declaration order fixes each constant's ordinal().
		 */
		MESSAGES, PERMISSIONS, BLOCKS, SETTINGS;
	
}
