/*
 * Lets a player pay coins to another online player with /pay <player> <amount>. The amount must
 * parse as an int. The target must be online, have an entry in the economy file and differ from
 * the sender. The amount must be positive and covered by the sender's balance before
 * EconomyManager.payCoins moves it.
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

public class PayCommand implements CommandExecutor {
	
	private Main main;
	
	public PayCommand(Main main) {
		this.main = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if (commandLabel.equalsIgnoreCase("pay")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			
			if (!p.hasPermission("essentials.economy.pay")) {
				CommandError.noPermission(p);
				return false;
			}
			
			if (args.length != 2) {
				Prefix.usage(p, "/pay <player> <amount>");
				return false;
			}
			
			Player target = Bukkit.getServer().getPlayer(args[0]);
			
			try {
				// This parse only checks the text; the value is parsed again in each later check.
				Integer.parseInt(args[1]);
			} catch (NumberFormatException e) {
				Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of letters or words.");
				return true;
			}
			
			// The entry check matches the condition payCoins itself needs, so a transfer is not
			// quietly skipped for that reason.
			if (target == null || !main.economy.getEconomy().contains("Essentials.Coins." + target.getName())) {
				Prefix.privateMessage(Prefix.ERROR, p, args[0] + " does not exist.");
			} else if (target == p) {
				Prefix.privateMessage(Prefix.ERROR, p, "You cannot pay yourself.");
			} else if (Integer.parseInt(args[1]) <= 0) {
				Prefix.privateMessage(Prefix.ERROR, p, "The amount must be greater than 0.");
			} else if (main.economyManager.hasEnough(p.getName(), Integer.parseInt(args[1]))) {
				main.economyManager.payCoins(p.getName(), target.getName(), Integer.parseInt(args[1]));
				// The sender's message repeats args[0] as typed, while the target sees the
				// sender's account name.
				Prefix.privateMessage(Prefix.COINS, p, "Payed " + args[1] + " coins to " + args[0] + ".");
				Prefix.privateMessage(Prefix.COINS, target, p.getName() + " payed you " + args[1] + " coins.");
			} else {
				Prefix.privateMessage(Prefix.ERROR, p, "You do not have enough to pay " + target.getName() + " " + args[1] + ".");
			}
		}
		return true;
	}
}
