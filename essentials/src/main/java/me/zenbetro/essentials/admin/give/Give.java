/*
 * Gives a player an item for the give command. Console senders, players without the give
 * permission and argument counts outside two to three are rejected first. It then finds the named
 * online target and matches the item argument against every Material name. It builds a stack of
 * one, or of the parsed amount, and adds it to the target's inventory. The target is told, and so
 * is the sender when they differ.
 */
package me.zenbetro.essentials.admin.give;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Give implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//command
		if (commandLabel.equalsIgnoreCase("give")) {
			//console
			if (!(sender instanceof Player)) {
				//error
				CommandError.noConsole(sender);
				return false;
			}
			//Player
			Player p = (Player) sender;
			//permission
			if (!p.hasPermission("essentials.give")) {
				CommandError.noPermission(p);
				return false;
			}
			//usage
			if (args.length < 2 || args.length > 3) {
				Prefix.usage(p, "/give <player> <item> <amount>");
				return false;
			}
			//ItemStack
			ItemStack item = null;
			//if the args == 2
			if (args.length == 2) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				//if the player is not online
				if (target == null) {
					Prefix.privateMessage(Prefix.ESSENTIALS, p, args[0] + " is not online.");
					//if the player is online
				} else {
					//foreach loop
					for (Material m : Material.values()) {
						// Matching ignores case, so "diamond_sword" finds DIAMOND_SWORD. A numeric
						// id or a name with spaces matches nothing and leaves item null, which
						// triggers the message below.
						if (args[1].equalsIgnoreCase(m.name())) {
							// ItemStack(Material) builds a stack of amount 1, which is why the
							// messages below state a fixed 1.
							item = new ItemStack(m);
						}
					}
					//if the material doesnt exist
					if (item == null) {
						Prefix.privateMessage(Prefix.ERROR, p, "That item does not exist, if you are using ids please use the item name, but use a _ instead of a space.");
						return true;
					}
					//item given
					target.getInventory().addItem(item);
					//if the target is the player
					if (target == p) {
						//message
						Prefix.privateMessage(Prefix.ESSENTIALS, target, "You were given 1 " + item.getType().name().toLowerCase() + ".");
						//if the target is not the player
					} else {
						Prefix.privateMessage(Prefix.ESSENTIALS, target, "You were given 1 " + item.getType().name().toLowerCase() + " from " + p.getName() + ".");
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You gave 1 " + item.getType().name().toLowerCase() + " to " + target.getName() + ".");
					}
				}
			} else if (args.length == 3) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					Prefix.privateMessage(Prefix.ESSENTIALS, p, args[0] + " is not online.");
				} else {
					for (Material m : Material.values()) {
						// The amount is parsed only after a name matches. So an unknown item with
						// a bad amount reports the unknown item, not the number.
						if (m.name().equalsIgnoreCase(args[1])) {
							try {
								// parseInt throws for text such as "ten" or values beyond int
								// range, and the catch returns before anything is given. Zero or
								// negative numbers parse and pass straight through.
								item = new ItemStack(m, Integer.parseInt(args[2]));
							} catch(Exception e) {
								Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of words or letters.");
								return true;
							}
						}
					}
					//if the material doesnt exist
					if (item == null) {
						Prefix.privateMessage(Prefix.ERROR, p, "That item does not exist, if you are using ids please use the item name, but use a _ instead of a space.");
						return true;
					}
					//item given
					target.getInventory().addItem(item);
					//if the sender is the same as the target
					if (target == p) {
						//message
						Prefix.privateMessage(Prefix.ESSENTIALS, target, "You were given " + args[2] + " " + item.getType().name().toLowerCase() + ".");
					} else {
						// These messages echo args[2] exactly as typed, so "007" is shown as 007
						// while the stack holds 7.
						Prefix.privateMessage(Prefix.ESSENTIALS, target, "You were given " + args[2] + " " + item.getType().name().toLowerCase() + " from " + p.getName() + ".");
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You gave " + args[2] + " " + item.getType().name().toLowerCase() + " to " + target.getName() + ".");
					}
				}
			}
		}
		// Reached after every handled case, including offline targets, so only the three early
		// rejections return false.
		return true;
	}
}
