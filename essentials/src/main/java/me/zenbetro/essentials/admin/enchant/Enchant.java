/*
 * Handles the enchant chat command for players, letting them max out the item in their hand, add
 * or remove one enchantment by its API name, or read a three-page list of names. A single
 * onCommand method checks the sender, the permission and the argument count, then branches on the
 * number of arguments. Two arguments select the add-all preset, a removal or a help page. Three
 * arguments select a single add with an explicit level. Every action works on the player's current
 * held item, and results go back through Prefix messages.
 */
package me.zenbetro.essentials.admin.enchant;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

/**
 * Holds no state, so one instance can be registered and shared for every invocation of the
 * command.
 */
public class Enchant implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only the exact label "enchant" is handled, ignoring case; any other label reaching this
		// executor skips all work and falls through to the final return true.
		if (commandLabel.equalsIgnoreCase("enchant")) {
			// Console and command blocks are rejected before the cast below, because every branch
			// needs a held item. Returning false makes Bukkit also print the command's registered
			// usage.
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}

			Player p = (Player) sender;

			// Permission is checked once here and covers all subcommands alike, including help.
			if (!p.hasPermission("essentials.enchant")) {
				CommandError.noPermission(p);
				return false;
			}

			// Rejects anything outside two or three arguments, so the index accesses below never
			// go past args[2].
			if (args.length < 2 || args.length > 3) {
				Prefix.usage(p, "/enchant help:remove:add <enchantment:all> <level>");
				return false;
			}

			// The two-argument branch never returns on success paths, so control falls past the
			// three-argument check and ends at the final return true.
			if (args.length == 2) {
				// For "add all" the item type picks a fixed preset, and no level argument is read.
				// Each addEnchantment call here is outside any try, so an exception from one would
				// skip the later calls and the message.
				if (args[0].equalsIgnoreCase("add") && args[1].equalsIgnoreCase("all")) {
					// Every tier of a family is listed explicitly because Material offers no
					// grouping; a type missing from these lists lands in the final else.
					if (p.getItemInHand().getType() == Material.DIAMOND_SWORD
							|| p.getItemInHand().getType() == Material.IRON_SWORD
							|| p.getItemInHand().getType() == Material.GOLD_SWORD
							|| p.getItemInHand().getType() == Material.STONE_SWORD
							|| p.getItemInHand().getType() == Material.WOOD_SWORD) {
						p.getItemInHand().addEnchantment(Enchantment.DAMAGE_ALL, 5);
						p.getItemInHand().addEnchantment(Enchantment.FIRE_ASPECT, 2);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						p.getItemInHand().addEnchantment(Enchantment.KNOCKBACK, 2);
						p.getItemInHand().addEnchantment(Enchantment.LOOT_BONUS_MOBS, 2);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your sword.");
					} else if (p.getItemInHand().getType() == Material.DIAMOND_SPADE
							|| p.getItemInHand().getType() == Material.IRON_SPADE
							|| p.getItemInHand().getType() == Material.GOLD_SPADE
							|| p.getItemInHand().getType() == Material.STONE_SPADE
							|| p.getItemInHand().getType() == Material.WOOD_SPADE) {
						// Shovels, axes and pickaxes below all get the same three enchantments,
						// Silk Touch I, Efficiency V and Unbreaking III.
						p.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
						p.getItemInHand().addEnchantment(Enchantment.DIG_SPEED, 5);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your shovel.");
					} else if (p.getItemInHand().getType() == Material.DIAMOND_AXE
							|| p.getItemInHand().getType() == Material.IRON_AXE
							|| p.getItemInHand().getType() == Material.GOLD_AXE
							|| p.getItemInHand().getType() == Material.STONE_AXE
							|| p.getItemInHand().getType() == Material.WOOD_AXE) {
						p.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
						p.getItemInHand().addEnchantment(Enchantment.DIG_SPEED, 5);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your axe.");
					} else if (p.getItemInHand().getType() == Material.DIAMOND_PICKAXE
							|| p.getItemInHand().getType() == Material.IRON_PICKAXE
							|| p.getItemInHand().getType() == Material.GOLD_PICKAXE
							|| p.getItemInHand().getType() == Material.STONE_PICKAXE
							|| p.getItemInHand().getType() == Material.WOOD_PICKAXE) {
						p.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
						p.getItemInHand().addEnchantment(Enchantment.DIG_SPEED, 5);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your pickaxe.");
					} else if (p.getItemInHand().getType() == Material.BOW) {
						p.getItemInHand().addEnchantment(Enchantment.ARROW_INFINITE, 1);
						p.getItemInHand().addEnchantment(Enchantment.ARROW_DAMAGE, 5);
						p.getItemInHand().addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
						p.getItemInHand().addEnchantment(Enchantment.ARROW_FIRE, 1);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your bow.");
					} else if (p.getItemInHand().getType() == Material.FISHING_ROD) {
						p.getItemInHand().addEnchantment(Enchantment.LUCK, 3);
						p.getItemInHand().addEnchantment(Enchantment.LURE, 3);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your fishing rod.");
					} else if (p.getItemInHand().getType() == Material.DIAMOND_HELMET
							|| p.getItemInHand().getType() == Material.IRON_HELMET
							|| p.getItemInHand().getType() == Material.CHAINMAIL_HELMET
							|| p.getItemInHand().getType() == Material.GOLD_HELMET
							|| p.getItemInHand().getType() == Material.LEATHER_HELMET) {
						// Armour pieces share Protection, Thorns and Unbreaking in varying mixes.
						// Helmets add Respiration and Aqua Affinity, and boots add Feather
						// Falling.
						p.getItemInHand().addEnchantment(Enchantment.OXYGEN, 3);
						p.getItemInHand().addEnchantment(Enchantment.WATER_WORKER, 1);
						p.getItemInHand().addEnchantment(Enchantment.THORNS, 3);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your helmet.");
					} else if (p.getItemInHand().getType() == Material.DIAMOND_CHESTPLATE
							|| p.getItemInHand().getType() == Material.IRON_CHESTPLATE
							|| p.getItemInHand().getType() == Material.CHAINMAIL_CHESTPLATE
							|| p.getItemInHand().getType() == Material.GOLD_CHESTPLATE
							|| p.getItemInHand().getType() == Material.LEATHER_CHESTPLATE) {
						p.getItemInHand().addEnchantment(Enchantment.THORNS, 3);
						p.getItemInHand().addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your chestplate.");
					} else if (p.getItemInHand().getType() == Material.DIAMOND_LEGGINGS
							|| p.getItemInHand().getType() == Material.IRON_LEGGINGS
							|| p.getItemInHand().getType() == Material.CHAINMAIL_LEGGINGS
							|| p.getItemInHand().getType() == Material.GOLD_LEGGINGS
							|| p.getItemInHand().getType() == Material.LEATHER_LEGGINGS) {
						p.getItemInHand().addEnchantment(Enchantment.THORNS, 3);
						p.getItemInHand().addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your leggings.");
					} else if (p.getItemInHand().getType() == Material.DIAMOND_BOOTS
							|| p.getItemInHand().getType() == Material.IRON_BOOTS
							|| p.getItemInHand().getType() == Material.CHAINMAIL_BOOTS
							|| p.getItemInHand().getType() == Material.GOLD_BOOTS
							|| p.getItemInHand().getType() == Material.LEATHER_BOOTS) {
						p.getItemInHand().addEnchantment(Enchantment.THORNS, 3);
						p.getItemInHand().addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
						p.getItemInHand().addEnchantment(Enchantment.DURABILITY, 3);
						p.getItemInHand().addEnchantment(Enchantment.PROTECTION_FALL, 4);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have fully enchanted your boots.");
					} else {
						Prefix.privateMessage(Prefix.ERROR, p,
								"You cannot enchant " + p.getItemInHand().getType().name() + ".");
					}
				} else if (args[0].equalsIgnoreCase("remove")) {
					Enchantment ench = null;
					// Linear search over every registered enchantment, compared to getName()
					// ignoring case. There is no break, so a later match would overwrite an
					// earlier one, and no match leaves ench null.
					for (Enchantment e : Enchantment.values()) {
						if (args[1].equalsIgnoreCase(e.getName())) {
							ench = e;
						}
					}
					// Returns true after its own error so Bukkit does not add the generic usage
					// text.
					if (ench == null) {
						Prefix.privateMessage(Prefix.ERROR, p, "You must use an enchant that exists.");
						return true;
					}
					// Checks for an empty hand and for the enchantment's absence first, so the
					// removal below is only tried on an item that has it.
					if (p.getItemInHand().getType() == Material.AIR || !p.getItemInHand().containsEnchantment(ench)) {
						Prefix.privateMessage(Prefix.ERROR, p, "You cannot remove that enchantment from "
								+ p.getItemInHand().getType().name() + ".");
						return true;
					}
					// Reads the type after removing so the confirmation names the item still held.
					try {
						p.getItemInHand().removeEnchantment(ench);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Removed " + ench.getName() + " from your "
								+ p.getItemInHand().getType().name() + ".");
						return true;
					} catch (Exception e) {
						Prefix.privateMessage(Prefix.ERROR, p,
								"The enchantment you used does not exist, use /enchant help for all the enchantments.");
						return true;
					}
				} else if (args[0].equalsIgnoreCase("help") && args[1].equalsIgnoreCase("1")) {
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Page 1 out of 3");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Fire Aspect = FIRE_ASPECT");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Sharpness = DAMAGE_ALL");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Smite = DAMAGE_UNDEAD");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Arthropods = DAMAGE_ARTHROPODS");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Knockback = KNOCKBACK");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Loot = LOOT_BONUS_MOBS");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Power = ARROW_DAMAGE");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Punch = ARROW_KNOCKBACK");
				} else if (args[0].equalsIgnoreCase("help") && args[1].equalsIgnoreCase("2")) {
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Page 2 out of 3");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Infinity = ARROW_INFINITE");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Flame = ARROW_FIRE");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Efficiency = DIG_SPEED");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Unbreaking = DURABILITY");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Fortune = LOOT_BONUS_BLOCKS");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Silk Touch = SILK_TOUCH");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Protection = PROTECTION_ENVIRONMENTAL");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Fire Protection = PROTECTION_FIRE");
				} else if (args[0].equalsIgnoreCase("help") && args[1].equalsIgnoreCase("3")) {
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Page 3 out of 3");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Blast Protection = PROTECTION_EXPLOSIONS");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Projectile Protection = PROTECTION_PROJECTILE");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Thorns = THORNS");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Feather Falling = PROTECTION_FALL");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Respiration = OXYGEN");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Aqua Affinity = WATER_WORKER");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Luck of the Sea = LUCK");
					Prefix.privateMessage(Prefix.NULL, p, ChatColor.GRAY + "Lure = LURE");
				} else {
					Prefix.usage(p, "/enchant help:remove:add <enchantment:all> <level>");
				}
			}

			// Exactly three arguments reach here, because the range check above caps the count and
			// the two-argument branch cannot match as well.
			if (args.length == 3) {
				if (args[0].equalsIgnoreCase("add")) {
					Enchantment ench = null;
					// Same lookup as in remove: the last case-insensitive match against getName()
					// wins, and ench stays null when nothing matches.
					for (Enchantment e : Enchantment.values()) {
						if (args[1].equalsIgnoreCase(e.getName())) {
							ench = e;
						}
					}
					if (ench == null) {
						Prefix.privateMessage(Prefix.ERROR, p, "You must use an enchant that exists.");
						return true;
					}
					// canEnchantItem refuses item types the enchantment does not target. For
					// example, DIG_SPEED on a bow is rejected here with a named error instead of
					// reaching addEnchantment.
					if (p.getItemInHand().getType() == Material.AIR || !ench.canEnchantItem(p.getItemInHand())) {
						Prefix.privateMessage(Prefix.ERROR, p, "You cannot enchant "
								+ p.getItemInHand().getType().name() + " with " + ench.getName() + ".");
						return true;
					}
					// Parsing and applying share one try, so both a malformed level and a rejected
					// one end in the same combined message.
					try {
						// addEnchantment applies only levels inside the enchantment's own range.
						// For example, "add DAMAGE_ALL 7" exceeds Sharpness's maximum of 5 and
						// throws, and "add DAMAGE_ALL x" fails earlier in parseInt with a
						// NumberFormatException.
						p.getItemInHand().addEnchantment(ench, Integer.parseInt(args[2]));
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Added " + ench.getName() + " to your "
								+ p.getItemInHand().getType().name() + " at level " + args[2] + ".");
						return true;
					} catch (Exception e) {
						Prefix.privateMessage(Prefix.ERROR, p,
								"Either the enchantment you used does not exist or the level you inputted is incorrect, use /enchant help for all the enchantments.");
						return true;
					}
				} else {
					Prefix.usage(p, "/enchant help:remove:add <enchantment:all> <level>");
				}

			}

		}
		// Returning true on every path that reaches here, including failures already reported
		// above, stops Bukkit from sending its own usage message on top.
		return true;
	}

}
