/*
 * Starts the plugin up. When the server enables it, onEnable stores a static handle to itself,
 * creates the economy manager, merges default settings into config.yml and into the five yml
 * wrappers and saves them, registers the event listeners, then binds each command name to a new
 * executor object. The yml wrappers are fields built together with the plugin object, so they
 * exist before onEnable runs, and other code reaches them and the economy manager through
 * getInstance(). Every listener and most executors are built with no arguments; only the coins and
 * pay executors get this plugin passed in. onDisable does nothing.
 */
package me.zenbetro.essentials;

import me.zenbetro.essentials.admin.blockbreak.Break;
import me.zenbetro.essentials.admin.clearchat.ClearChat;
import me.zenbetro.essentials.admin.clearentities.ClearEntities;
import me.zenbetro.essentials.admin.clearinventory.ClearInventory;
import me.zenbetro.essentials.admin.death.Kill;
import me.zenbetro.essentials.admin.death.Suicide;
import me.zenbetro.essentials.admin.enchant.Enchant;
import me.zenbetro.essentials.admin.fly.Fly;
import me.zenbetro.essentials.admin.gamemode.Gamemode;
import me.zenbetro.essentials.admin.gamemode.GamemodeA;
import me.zenbetro.essentials.admin.gamemode.GamemodeC;
import me.zenbetro.essentials.admin.gamemode.GamemodeS;
import me.zenbetro.essentials.admin.give.Give;
import me.zenbetro.essentials.admin.godmode.DamageEvent;
import me.zenbetro.essentials.admin.godmode.God;
import me.zenbetro.essentials.admin.heal.Feed;
import me.zenbetro.essentials.admin.heal.Heal;
import me.zenbetro.essentials.admin.helpop.Helpop;
import me.zenbetro.essentials.admin.invsee.InvSee;
import me.zenbetro.essentials.admin.maintenance.Maintenance;
import me.zenbetro.essentials.admin.messaging.Broadcast;
import me.zenbetro.essentials.admin.messaging.Message;
import me.zenbetro.essentials.admin.messaging.MessageSpy;
import me.zenbetro.essentials.admin.messaging.Reply;
import me.zenbetro.essentials.admin.motd.MOTD;
import me.zenbetro.essentials.admin.punishment.Ban;
import me.zenbetro.essentials.admin.punishment.Kick;
import me.zenbetro.essentials.admin.punishment.KickAll;
import me.zenbetro.essentials.admin.punishment.Mute;
import me.zenbetro.essentials.admin.punishment.Pardon;
import me.zenbetro.essentials.admin.punishment.UnMute;
import me.zenbetro.essentials.admin.pvp.PVP;
import me.zenbetro.essentials.admin.reload.ReloadConfigs;
import me.zenbetro.essentials.admin.repair.RepairItem;
import me.zenbetro.essentials.admin.spawn.SetSpawn;
import me.zenbetro.essentials.admin.spawn.Spawn;
import me.zenbetro.essentials.admin.speed.Speed;
import me.zenbetro.essentials.admin.stop.Stop;
import me.zenbetro.essentials.admin.teleport.Back;
import me.zenbetro.essentials.admin.teleport.Teleport;
import me.zenbetro.essentials.admin.teleport.Tpall;
import me.zenbetro.essentials.admin.teleport.Tphere;
import me.zenbetro.essentials.admin.teleport.Tpo;
import me.zenbetro.essentials.admin.teleport.Tpohere;
import me.zenbetro.essentials.admin.teleport.Tppos;
import me.zenbetro.essentials.admin.teleport.Tptoggle;
import me.zenbetro.essentials.admin.teleport.requested.Tpa;
import me.zenbetro.essentials.admin.teleport.requested.Tpaccept;
import me.zenbetro.essentials.admin.teleport.requested.Tpahere;
import me.zenbetro.essentials.admin.teleport.requested.Tpdeny;
import me.zenbetro.essentials.admin.time.Day;
import me.zenbetro.essentials.admin.time.Night;
import me.zenbetro.essentials.admin.time.Time;
import me.zenbetro.essentials.admin.vanish.Vanish;
import me.zenbetro.essentials.admin.warps.DelWarp;
import me.zenbetro.essentials.admin.warps.SetWarp;
import me.zenbetro.essentials.admin.warps.Warp;
import me.zenbetro.essentials.admin.weather.Storm;
import me.zenbetro.essentials.admin.weather.Sun;
import me.zenbetro.essentials.admin.weather.Weather;
import me.zenbetro.essentials.admin.xp.XP;
import me.zenbetro.essentials.build.BuildMode;
import me.zenbetro.essentials.build.Skull;
import me.zenbetro.essentials.build.SpawnBigTree;
import me.zenbetro.essentials.build.SpawnTree;
import me.zenbetro.essentials.compass.CompassPosition;
import me.zenbetro.essentials.economy.EconomyCommand;
import me.zenbetro.essentials.economy.EconomyManager;
import me.zenbetro.essentials.economy.PayCommand;
import me.zenbetro.essentials.fun.Burn;
import me.zenbetro.essentials.fun.EnderChest;
import me.zenbetro.essentials.fun.Explode;
import me.zenbetro.essentials.fun.Extinguish;
import me.zenbetro.essentials.fun.FireBall;
import me.zenbetro.essentials.fun.FireWork;
import me.zenbetro.essentials.fun.Hat;
import me.zenbetro.essentials.fun.Lightning;
import me.zenbetro.essentials.fun.Nickname;
import me.zenbetro.essentials.fun.Workbench;
import me.zenbetro.essentials.listeners.PlayerChat;
import me.zenbetro.essentials.listeners.PlayerInteract;
import me.zenbetro.essentials.listeners.PlayerJoin;
import me.zenbetro.essentials.listeners.PlayerLogin;
import me.zenbetro.essentials.listeners.PlayerMove;
import me.zenbetro.essentials.listeners.PlayerQuit;
import me.zenbetro.essentials.players.afk.AFK;
import me.zenbetro.essentials.players.home.DelHome;
import me.zenbetro.essentials.players.home.Home;
import me.zenbetro.essentials.players.home.SetHome;
import me.zenbetro.essentials.players.list.PlayerList;
import me.zenbetro.essentials.players.me.Me;
import me.zenbetro.essentials.ymlfiles.BuildYml;
import me.zenbetro.essentials.ymlfiles.EconomyYml;
import me.zenbetro.essentials.ymlfiles.NickYml;
import me.zenbetro.essentials.ymlfiles.OtherYml;
import me.zenbetro.essentials.ymlfiles.WarpsYml;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Each wrapper receives this plugin at field initialisation, when the server constructs Main
	 * and before onEnable, which is why copyDefaults can use them without further setup.
	 */
	public NickYml nick = new NickYml(this);
	public BuildYml build = new BuildYml(this);
	public OtherYml other = new OtherYml(this);
	public WarpsYml warps = new WarpsYml(this);
	public EconomyYml economy = new EconomyYml(this);
	/**
	 * Left null until onEnable creates it, so any code that reads it before the plugin is enabled
	 * sees null.
	 */
	public EconomyManager economyManager;


	/**
	 * Static handle set in onEnable and read through getInstance(); it stays null until enable and
	 * is not cleared here on disable.
	 */
	private static Main instance;

	/**
	 * Default nickname length bounds, written to the config as Nickname_Min_Length and
	 * Nickname_Max_Length; they are only defaults, so a value already present in config.yml is
	 * kept instead.
	 */
	private int min = 3;
	private int max = 13;

	public void onEnable(){
		// Set before anything else so that listeners, executors or the economy manager that call
		// getInstance() while being built get this plugin rather than null.
		instance = this;
		economyManager = new EconomyManager();

		// Defaults are merged and saved before listeners and commands are registered, so anything
		// that reads the config while being constructed already sees every default key.
		copyDefaults();

		PluginManager pm = getServer().getPluginManager();

		// Player connection listeners
		pm.registerEvents(new PlayerJoin(), instance); 
		pm.registerEvents(new PlayerLogin(), instance); 
		pm.registerEvents(new PlayerQuit(), instance);

		// Event classes
		pm.registerEvents(new PlayerChat(), instance);
		pm.registerEvents(new PlayerMove(), instance);
		pm.registerEvents(new PlayerInteract(), instance);
		// This BuildMode object only handles events, and registerCommands builds a second
		// BuildMode as the build executor, so instance fields are not shared between the two
		// unless they are static.
		pm.registerEvents(new BuildMode(), instance);
		pm.registerEvents(new DamageEvent(), instance);
		pm.registerEvents(new CompassPosition(), instance);

		// Registers the commands
		registerCommands();


	}

	/**
	 * Nothing is saved or released here; as far as this class goes, the config and yml files are
	 * written only by copyDefaults during enable.
	 */
	public void onDisable(){


	}
	/**
	 * Returns the enabled plugin, or null if called before onEnable has run.
	 */
	public static Main getInstance(){

		return instance;

	}
	//Servers Config
	private void copyDefaults(){ 

		// addDefault only registers a fallback value. An existing key in config.yml keeps its
		// value, and a missing key is filled in by the copyDefaults(true) and saveConfig calls
		// below. Keys are dotted paths, so Essentials.Teleport.Max_X is saved as nested sections
		// Essentials, Teleport and Max_X.
		getConfig().addDefault("Essentials.Me_Message_Colour", "&5");
		getConfig().addDefault("Essentials.Clear_Lag.Entities.Passive", true);
		getConfig().addDefault("Essentials.Clear_Lag.Entities.Dropped_Items", true);
		getConfig().addDefault("Essentials.Clear_Lag.Entities.Hostile", true);
		// The MOTD is five separate keys, Line.1 to Line.5, under Essentials.Motd; tokens such as
		// ^world, ^motd and ^player are stored as literal text here.
		getConfig().addDefault("Essentials.Motd.Line.1", "&7Welcome to the server!");
		getConfig().addDefault("Essentials.Motd.Line.2", "&7You are currently in world ^world");
		getConfig().addDefault("Essentials.Motd.Line.3", "&8The MOTD is ^motd");
		getConfig().addDefault("Essentials.Motd.Line.4", "&7Please enjoy your stay &4^player");
		getConfig().addDefault("Essentials.Motd.Line.5", "&6Say anything extra here!");
		getConfig().addDefault("Essentials.Player_Name_Format", "&6[&rplayer&6] &4- &r");
		getConfig().addDefault("Essentials.Lightning_Kills_Target", false);
		getConfig().addDefault("Essentials.ClearChat_Message_When_Finished", true);
		getConfig().addDefault("Essentials.Build.Gets_Error_Message", true);
		getConfig().addDefault("Essentials.Message.Prefix_Colour", "&c&l");
		getConfig().addDefault("Essentials.Message.Message_Colour", "&f");
		getConfig().addDefault("Essentials.Broadcast.Title", "&c&lBroadcast");
		getConfig().addDefault("Essentials.Broadcast.Message_Colour", "&e");
		getConfig().addDefault("Essentials.Default_Name_Colour", "&e");
		// Like the name format, the join and leave messages contain the word player as plain text,
		// and no substitution happens in this class.
		getConfig().addDefault("Essentials.Leave_Message", "&eplayer has left the game.");
		getConfig().addDefault("Essentials.Join_Message", "&eplayer has joined the game.");
		getConfig().addDefault("Essentials.Maintenance_Message", "&eServer is currently under maintenance");
		getConfig().addDefault("Essentials.Maintenance_Active", false);
		getConfig().addDefault("Essentials.Shutdown_Message", "&cServer has been shutdown.");
		// Written from the min and max fields, so when the file has no entry yet the saved config
		// gets 3 and 13.
		getConfig().addDefault("Essentials.Nickname_Min_Length", min);
		getConfig().addDefault("Essentials.Nickname_Max_Length", max);
		getConfig().addDefault("Essentials.Default_Build_Mode", true);
		// Stored as the bare number 120, with no unit attached in this class.
		getConfig().addDefault("Essentials.Teleport.Tpa_Timeout", 120);
		getConfig().addDefault("Essentials.Teleport.Target_Gets_Message", true);
		// Teleport bounds come as a Min and Max pair per axis: X and Z from -100000 to 100000, Y
		// from 0 to 500. This class only stores them.
		getConfig().addDefault("Essentials.Teleport.Max_X", 100000);
		getConfig().addDefault("Essentials.Teleport.Min_X", -100000);
		getConfig().addDefault("Essentials.Teleport.Max_Y", 500);
		getConfig().addDefault("Essentials.Teleport.Min_Y", 0);
		getConfig().addDefault("Essentials.Teleport.Max_Z", 100000);
		getConfig().addDefault("Essentials.Teleport.Min_Z", -100000);
		// Only a default is stored here; nothing in this class reads it.
		getConfig().addDefault("Essentials.Economy.Starting_Amount", 100);

		


		// Must come after every addDefault and before saveConfig, because it makes the save write
		// the registered defaults for keys the file lacks; without it the saved file would hold
		// only the keys already present.
		getConfig().options().copyDefaults(true);
		saveConfig();

		// Nicks File
		nick.getNicks().options().copyDefaults(true);
		// Each yml wrapper goes through the same two steps: turn on copyDefaults for its
		// configuration, then save it, so whatever defaults it holds are written out. No
		// addDefault calls are made for these files here.
		nick.saveNicks();

		// Build file
		build.getBuild().options().copyDefaults(true);
		build.saveBuild();
		
		// Other File
		other.getOther().options().copyDefaults(true);
		other.saveOther();
		
		// Warps
		warps.getWarps().options().copyDefaults(true);
		warps.saveWarps();

		// Economy
		economy.getEconomy().options().copyDefaults(true);
		economy.saveEconomy();

	}

	/**
	 * Every name bound below must be declared in the plugin's plugin.yml. getCommand returns null
	 * for an undeclared name, and the setExecutor call would then throw, stopping the remaining
	 * registrations.
	 */
	private void registerCommands(){
		// Gamemode
		getCommand("gmc").setExecutor(new GamemodeC());
		getCommand("gms").setExecutor(new GamemodeS());
		getCommand("gma").setExecutor(new GamemodeA());
		// gamemode and gm each get their own Gamemode object, so any instance state is kept
		// separately per alias.
		getCommand("gamemode").setExecutor(new Gamemode());
		getCommand("gm").setExecutor(new Gamemode());

		//Speed and Fly
		getCommand("speed").setExecutor(new Speed());
		getCommand("fly").setExecutor(new Fly());
		// Hat
		getCommand("hat").setExecutor(new Hat());
		// Suicide && Kill
		getCommand("suicide").setExecutor(new Suicide());
		getCommand("kill").setExecutor(new Kill());
		// Teleport
		getCommand("tp").setExecutor(new Teleport());
		getCommand("tppos").setExecutor(new Tppos());
		getCommand("tpo").setExecutor(new Tpo());
		getCommand("tpohere").setExecutor(new Tpohere());
		getCommand("tpaccept").setExecutor(new Tpaccept());
		getCommand("tpdeny").setExecutor(new Tpdeny());
		getCommand("tpa").setExecutor(new Tpa());
		getCommand("tpahere").setExecutor(new Tpahere());
		getCommand("tpall").setExecutor(new Tpall());
		getCommand("tphere").setExecutor(new Tphere());
		getCommand("tptoggle").setExecutor(new Tptoggle());

		// Other
		getCommand("build").setExecutor(new BuildMode());
		getCommand("nick").setExecutor(new Nickname());
		getCommand("shutdown").setExecutor(new Stop());
		getCommand("maintenance").setExecutor(new Maintenance());
		getCommand("broadcast").setExecutor(new Broadcast());
		getCommand("messagespy").setExecutor(new MessageSpy());
		getCommand("msg").setExecutor(new Message());
		getCommand("skull").setExecutor(new Skull());
		getCommand("lightning").setExecutor(new Lightning());
		getCommand("motd").setExecutor(new MOTD());
		getCommand("time").setExecutor(new Time());
		getCommand("enchant").setExecutor(new Enchant());
		getCommand("xp").setExecutor(new XP());
		getCommand("heal").setExecutor(new Heal());
		getCommand("feed").setExecutor(new Feed());
		getCommand("god").setExecutor(new God());
		getCommand("clearchat").setExecutor(new ClearChat());
		getCommand("explode").setExecutor(new Explode());
		getCommand("workbench").setExecutor(new Workbench());
		getCommand("chest").setExecutor(new EnderChest());
		getCommand("afk").setExecutor(new AFK());
		getCommand("pvp").setExecutor(new PVP());
		getCommand("clearlag").setExecutor(new ClearEntities());
		getCommand("weather").setExecutor(new Weather());
		getCommand("sun").setExecutor(new Sun());
		getCommand("storm").setExecutor(new Storm());
		getCommand("day").setExecutor(new Day());
		getCommand("night").setExecutor(new Night());
		getCommand("vanish").setExecutor(new Vanish());
		getCommand("list").setExecutor(new PlayerList());
		getCommand("helpop").setExecutor(new Helpop());
		getCommand("me").setExecutor(new Me());
		getCommand("burn").setExecutor(new Burn());
		getCommand("extinguish").setExecutor(new Extinguish());
		getCommand("clearinv").setExecutor(new ClearInventory());
		getCommand("invsee").setExecutor(new InvSee());
		getCommand("fireball").setExecutor(new FireBall());
		getCommand("tree").setExecutor(new SpawnTree());
		getCommand("bigtree").setExecutor(new SpawnBigTree());
		getCommand("firework").setExecutor(new FireWork());
		getCommand("repair").setExecutor(new RepairItem());
		getCommand("give").setExecutor(new Give());
		getCommand("r").setExecutor(new Reply());
		getCommand("setspawn").setExecutor(new SetSpawn());
		getCommand("spawn").setExecutor(new Spawn());
		getCommand("setwarp").setExecutor(new SetWarp());
		getCommand("warp").setExecutor(new Warp());
		getCommand("delwarp").setExecutor(new DelWarp());
		getCommand("back").setExecutor(new Back());
		getCommand("reloadconfigs").setExecutor(new ReloadConfigs());
		getCommand("home").setExecutor(new Home());
		getCommand("sethome").setExecutor(new SetHome());
		getCommand("delhome").setExecutor(new DelHome());
		getCommand("kickall").setExecutor(new KickAll());
		getCommand("kick").setExecutor(new Kick());
		getCommand("ban").setExecutor(new Ban());
		getCommand("pardon").setExecutor(new Pardon());
		getCommand("mute").setExecutor(new Mute());
		getCommand("unmute").setExecutor(new UnMute());
		getCommand("break").setExecutor(new Break());
		// Only these two executors receive the plugin in their constructor; every other executor
		// here is built with no arguments.
		getCommand("coins").setExecutor(new EconomyCommand(this));
		getCommand("pay").setExecutor(new PayCommand(this));
	}


}
