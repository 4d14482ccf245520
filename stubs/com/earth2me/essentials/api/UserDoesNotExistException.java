// Stand-in for Essentials' API so that the plug-in runs here: no account has that name.
package com.earth2me.essentials.api;

public class UserDoesNotExistException extends Exception {
	public UserDoesNotExistException(String name) {
		super("User does not exist: " + name);
	}
}
