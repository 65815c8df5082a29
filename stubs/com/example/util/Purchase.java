/*
 * Stand-in for the store's in-app billing helper (see IabHelper): one bought item.
 */
package com.example.util;

public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
