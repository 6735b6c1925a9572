/*
 * Reads and changes coin balances stored under Essentials.Coins.<name> in the economy
 * configuration held by Main, and saves that file after each change. A name with no entry counts
 * as 0 coins, and add, remove, set and pay change nothing unless the receiving name already has an
 * entry.
 */
package me.zenbetro.essentials.economy;

import me.zenbetro.essentials.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class EconomyManager {
	
	private Main main = Main.getInstance();
	/**
	 * Taken once when the manager is built, so Main.getInstance() and its economy must already
	 * exist at construction.
	 */
	private FileConfiguration config = main.economy.getEconomy();
	
	public boolean hasEnough(String name, long amount) {
		// Any amount of 0 or less is enough for every name, even one with no entry.
		if (getCoins(name) >= amount) {
			return true;
		} else {
			return false;
		}
	}
	
	public long getCoins(String name) {
		if (config.contains("Essentials.Coins." + name)) {
			return config.getLong("Essentials.Coins." + name);
		} else {
			return 0;
		}
	}
	
	public void addCoins (String name, long amount) {
		if (config.contains("Essentials.Coins." + name)) {
			long prev = config.getLong("Essentials.Coins." + name);
			config.set("Essentials.Coins." + name, (prev + amount));
			saveEconomy();
		}
	}
	
	public void removeCoins (String name, long amount) {
		if (config.contains("Essentials.Coins." + name)) {
			long prev = config.getLong("Essentials.Coins." + name);
			// No lower bound is checked, so removing 80 from 50 stores -30.
			config.set("Essentials.Coins." + name, (prev - amount));
			saveEconomy();
		}
	}
	
	public void setCoins (String name, long amount) {
		if (config.contains("Essentials.Coins." + name)) {
			config.set("Essentials.Coins." + name, amount);
			saveEconomy();
		}
	}
	
	public void payCoins (String sender, String target, long amount) {
		// With the sender at 50 and the target at 10, paying 30 stores 40 for the target and 20
		// for the sender, then saves once.
		if (config.contains("Essentials.Coins." + target) && hasEnough(sender, amount)) {
			long prevTarget = config.getLong("Essentials.Coins." + target);
			long prevSender = config.getLong("Essentials.Coins." + sender);
			config.set("Essentials.Coins." + target, (prevTarget + amount));
			config.set("Essentials.Coins." + sender, (prevSender - amount));
			saveEconomy();
		}
	}
	
	public void saveEconomy() {
		main.economy.saveEconomy();
	}

}
