// Stand-in for Essentials' economy API so that the plug-in runs here: balances in memory by player name.
package net.ess3.api;

import com.earth2me.essentials.api.NoLoanPermittedException;
import com.earth2me.essentials.api.UserDoesNotExistException;

import java.util.HashMap;
import java.util.Map;

public class Economy {
	private static final Map<String, Double> balances = new HashMap<>();

	public static double getMoney(String name) throws UserDoesNotExistException {
		Double balance = balances.get(name);
		if (balance == null) throw new UserDoesNotExistException(name);
		return balance;
	}

	public static boolean hasEnough(String name, double amount) throws UserDoesNotExistException {
		return getMoney(name) >= amount;
	}

	public static void subtract(String name, double amount) throws UserDoesNotExistException, NoLoanPermittedException {
		double left = getMoney(name) - amount;
		if (left < 0) throw new NoLoanPermittedException();
		balances.put(name, left);
	}

	public static void add(String name, double amount) throws UserDoesNotExistException, NoLoanPermittedException {
		subtract(name, -amount);
	}

	/** Opens the account of name, or sets its balance (the host's part). */
	public static void setMoney(String name, double amount) {
		balances.put(name, amount);
	}
}
