/*
 * Handles setwarp, saving the player's block position and world under a given name in the warps
 * store from Main. The name is added once to Essentials.WarpList, and its World, X, Y and Z are
 * written under Essentials.Warp.<name>, the layout the warp and delwarp commands read. The store
 * is then saved and reloaded. Needs essentials.warp.set and exactly one argument.
 */
package me.zenbetro.essentials.admin.warps;

import java.util.List;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarp implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        
        if (commandLabel.equalsIgnoreCase("setwarp")) {
            
            if(!(sender instanceof Player)) {
                CommandError.noConsole(sender);
                return false;
            } else {
                Player p = (Player) sender;
                if(!p.hasPermission("essentials.warp.set")) {
                    CommandError.noPermission(p);
                    return false;
                } else {
                    if(args.length != 1) {
                        Prefix.usage(p, "/setwarp <name>");
                        return false;
                    } else {
                        // X and Z are floored but Y is only cast, which truncates toward zero: at
                        // X -3.4 the warp stores -4, and at Y 64.9 it stores 64.
                        int x = (int) Math.floor(p.getLocation().getX());
                        int y = (int) p.getLocation().getY();
                        int z = (int) Math.floor(p.getLocation().getZ());
                        World w = p.getWorld();
                        List<String> list = Main.getInstance().warps.getWarps().getStringList("Essentials.WarpList");
                        // The list check keeps names unique, so reusing a name overwrites that
                        // warp's world and coordinates instead of adding a second entry.
                        if(!list.contains(args[0])) {
                            list.add(args[0]);
                        }
                        Main.getInstance().warps.getWarps().set("Essentials.Warp." + args[0] + ".World", w.getName());
                        Main.getInstance().warps.getWarps().set("Essentials.Warp." + args[0] + ".X", x);
                        Main.getInstance().warps.getWarps().set("Essentials.Warp." + args[0] + ".Y", y);
                        Main.getInstance().warps.getWarps().set("Essentials.Warp." + args[0] + ".Z", z);
                        Main.getInstance().warps.getWarps().set("Essentials.WarpList", list);
                        Main.getInstance().warps.saveWarps();
                        Main.getInstance().warps.reloadWarps();
                        Prefix.privateMessage(Prefix.ESSENTIALS, p, "Warp " + args[0] + " set at " + x + ", " + y + ", " + z + ".");
                    }
                }
            }
            
        }
        
        return true;
    }
}
