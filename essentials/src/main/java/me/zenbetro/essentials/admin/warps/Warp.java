/*
 * Handles the warp command: with no argument it lists every name in Essentials.WarpList, and with
 * one it teleports the player to the stored warp. Warps are read from Main's warps store in the
 * layout setwarp writes, and the player's starting point is recorded in Back's map before each
 * teleport. Needs essentials.warp, and more than one argument prints usage.
 */
package me.zenbetro.essentials.admin.warps;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;
import me.zenbetro.essentials.admin.teleport.Back;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (commandLabel.equalsIgnoreCase("warp")) {

            if (!(sender instanceof Player)) {
                CommandError.noConsole(sender);
                return false;
            } else {
                Player p = (Player) sender;
                if (!p.hasPermission("essentials.warp")) {
                    CommandError.noPermission(p);
                    return false;
                } else {
                    if (args.length > 1) {
                        Prefix.usage(p, "/warp <warpname>");
                        return false;
                    } 
                    // Each name is appended with a trailing comma and space, then the regex strips
                    // the final one, so spawn and shop give spawn, shop. An empty list prints the
                    // header and an empty gray line.
                    if(args.length == 0) {
                        StringBuilder sb = new StringBuilder();
                        for(String warps : Main.getInstance().warps.getWarps().getStringList("Essentials.WarpList")) {
                            sb.append(warps + ", ");
                        }
                        String msg = sb.toString();
                        Pattern pattern = Pattern.compile(", $");
                        Matcher matcher = pattern.matcher(msg);
                        msg = matcher.replaceAll("");
                        p.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Warps:");
                        p.sendMessage(ChatColor.GRAY + msg);
                    }
                    if (args.length == 1) {
                        if (Main.getInstance().warps.getWarps().contains("Essentials.Warp." + args[0])) {
                            int x = Main.getInstance().warps.getWarps().getInt("Essentials.Warp." + args[0] + ".X");
                            int y = Main.getInstance().warps.getWarps().getInt("Essentials.Warp." + args[0] + ".Y");
                            int z = Main.getInstance().warps.getWarps().getInt("Essentials.Warp." + args[0] + ".Z");
                            // The world is looked up by the name saved at setwarp time.
                            World w = Bukkit.getServer().getWorld(Main.getInstance().warps.getWarps().getString("Essentials.Warp." + args[0] + ".World"));
                            // The stored coordinates are whole numbers, so the player lands on the
                            // block corner, with yaw and pitch left at 0.
                            Location l = new Location(w, x, y, z);
                            // The current location is saved under the player's name before
                            // teleport runs, so it holds the point the player left.
                            Back.previousLocation.put(p.getName(), p.getLocation());
                            p.teleport(l);
                            Prefix.privateMessage(Prefix.ESSENTIALS, p, "Warped to " + args[0] + ".");
                        } else {
                            Prefix.privateMessage(Prefix.ERROR, p, "That warp does not exist.");
                        }
                    }
                }
            }
        }
        return true;
    }
}
