/*
 * Handles /coins for players. No arguments shows the sender's own balance, one argument shows a
 * named player's balance, and three arguments add, set or remove coins on an online player's
 * balance through EconomyManager. Each form has its own permission, and the checks run in turn, so
 * a request passes the earlier ones before it reaches the one that matches its argument count. Two
 * arguments, or more than three, get the usage text up front.
 */
package me.zenbetro.essentials.economy;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EconomyCommand implements CommandExecutor {
	
	/**
	 * Main instance handed in at registration and read for its economyManager.
	 */
	private Main main;
	
	public EconomyCommand(Main main) {
		this.main = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){		
		if (commandLabel.equalsIgnoreCase("coins")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			
			// Only 0, 1 or 3 arguments get past this check; 2 and 4 or more stop here.
			if (args.length == 2 || args.length > 3) {
				Prefix.usage(p, "/coins <player> <add:set:remove> <amount>");
				return false;
			}
			// Without this permission the sender is told so, and the method goes on to the next
			// check instead of returning.
			if (p.hasPermission("essentials.economy.balance")) {
				if (args.length == 0) {
					Prefix.privateMessage(Prefix.COINS, p, "You have " + main.economyManager.getCoins(p.getName()) + " coins.");
					return true;
				}
			} else {
				CommandError.noPermission(p);
			}
			
			if (p.hasPermission("essentials.economy.balance.others")) {
				if (args.length == 1) {
					// The balance is looked up by the name as typed, so any name in the economy
					// file is shown, online or not, and an unknown name shows 0.
					Prefix.privateMessage(Prefix.COINS, p, args[0] + " has " + main.economyManager.getCoins(args[0]) + " coins.");
					return true;
				}
			} else {
				CommandError.noPermission(p);
			}
			
			if (p.hasPermission("essentials.economy.*")) {
				if (args.length == 3) {
					// getPlayer finds only online players; when it returns null, target.getName()
					// below throws and the catch reports the name as not existing.
					Player target = Bukkit.getServer().getPlayer(args[0]);
					long amount;
					try {
						// The amount is parsed as an int and widened to long, so a value beyond
						// int range such as 3000000000 gets the numbers message, while negative
						// values are accepted.
						amount = Integer.parseInt(args[2]);
					} catch (NumberFormatException e) {
						Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of letters or words.");
						return true;
					}
					if (args[1].equalsIgnoreCase("add")) {
						try {
							// addCoins, setCoins and removeCoins change only names that already
							// have an Essentials.Coins entry; the messages below are sent in
							// either case.
							main.economyManager.addCoins(target.getName(), amount);
							// When the sender targets themselves, one message is sent; otherwise
							// both the sender and the target are told.
							if (p == target) {
								Prefix.privateMessage(Prefix.COINS, p, "Added " + amount + " coins to your balance.");
							} else {
								Prefix.privateMessage(Prefix.COINS, p, "Successfully added " + amount + " coins to " + target.getName() + "'s balance.");
								Prefix.privateMessage(Prefix.COINS, target, p.getName() + " added " + amount + " coins to your balance.");
							}
						} catch (Exception e) {
							Prefix.privateMessage(Prefix.ERROR, p, args[0] + " does not exist.");
						}
					} else if (args[1].equalsIgnoreCase("set")) {
						try {
							main.economyManager.setCoins(target.getName(), amount);
							if (p == target) {
								Prefix.privateMessage(Prefix.COINS, p, "Set " + amount + " coins as your balance.");
							} else {
								Prefix.privateMessage(Prefix.COINS, p, "Successfully set " + amount + " coins as " + target.getName() + "'s balance.");
								Prefix.privateMessage(Prefix.COINS, target, p.getName() + " set " + amount + " coins as your balance.");
							}
						} catch (Exception e) {
							Prefix.privateMessage(Prefix.ERROR, p, args[0] + " does not exist.");
						}
					} else if (args[1].equalsIgnoreCase("remove")) {
						try {
							main.economyManager.removeCoins(target.getName(), amount);
							if (p == target) {
								Prefix.privateMessage(Prefix.COINS, p, "Removed " + amount + " coins from your balance.");
							} else {
								Prefix.privateMessage(Prefix.COINS, p, "Successfully removed " + amount + " coins from " + target.getName() + "'s balance.");
								Prefix.privateMessage(Prefix.COINS, target, p.getName() + " removed " + amount + " coins from your balance.");
							}
						} catch (Exception e) {
							Prefix.privateMessage(Prefix.ERROR, p, args[0] + " does not exist.");
						}
					} else {
						// Reached when the action word is not add, set or remove, compared without
						// regard to case.
						Prefix.usage(p, "/coins <player> <add:set:remove> <amount>");
					}
				}
			} else {
				CommandError.noPermission(p);
			}
		}
		return true;
	}
}
