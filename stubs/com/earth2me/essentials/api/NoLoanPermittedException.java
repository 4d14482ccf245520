// Stand-in for Essentials' API so that the plug-in runs here: a payment would leave the balance below 0.
package com.earth2me.essentials.api;

public class NoLoanPermittedException extends Exception {
	public NoLoanPermittedException() {
		super("Loan not permitted");
	}
}
