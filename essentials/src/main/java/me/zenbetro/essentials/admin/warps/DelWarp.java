/*
 * Handles delwarp, removing a named warp from the warps store held by Main. A warp lives in two
 * places, a name in the Essentials.WarpList string list and a section under
 * Essentials.Warp.<name>, and both are cleared before the store is saved and reloaded. Needs a
 * player with essentials.warp.delete and exactly one argument.
 */
package me.zenbetro.essentials.admin.warps;

import java.util.List;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelWarp implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        
        if (commandLabel.equalsIgnoreCase("delwarp")) {
            
            if(!(sender instanceof Player)) {
                CommandError.noConsole(sender);
                return false;
            } else {
                Player p = (Player) sender;
                if(!p.hasPermission("essentials.warp.delete")) {
                    CommandError.noPermission(p);
                    return false;
                } else {
                    if(args.length != 1) {
                        Prefix.usage(p, "/delwarp <warpname>");
                        return false;
                    } else {
                        // Existence is judged by the Essentials.Warp section, not the list, and
                        // the lookup uses the name exactly as typed.
                        if(Main.getInstance().warps.getWarps().contains("Essentials.Warp." + args[0])) {
                            List<String> list = Main.getInstance().warps.getWarps().getStringList("Essentials.WarpList");
                            list.remove(args[0]);
                            Main.getInstance().warps.getWarps().set("Essentials.WarpList", list);
                            // Setting the path to null drops the whole section along with its
                            // World, X, Y and Z keys.
                            Main.getInstance().warps.getWarps().set("Essentials.Warp." + args[0], null);
                            Prefix.privateMessage(Prefix.ESSENTIALS, p, "Removed warp " + args[0] + ".");
                            // Saving comes before reloading so the removal is written out before
                            // the store is read again.
                            Main.getInstance().warps.saveWarps();
                            Main.getInstance().warps.reloadWarps();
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
