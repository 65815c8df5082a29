/*
 * Stand-in for the store's in-app billing helper (see IabHelper): what the user owns.
 */
package com.example.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	private final Set<String> purchasedSkus;

	Inventory(Set<String> purchasedSkus) {
		this.purchasedSkus = new HashSet<String>(purchasedSkus);
	}

	public boolean hasPurchase(String sku) {
		return purchasedSkus.contains(sku);
	}
}
