package me.zenbetro.essentials.players;

/* How other data is saved
 * 
 * Essentials.HomeList.[player]: list of home names
 * Essentials.Home.[player].[name].X
 * Essentials.Home.[player].[name].Y
 * Essentials.Home.[player].[name].Z
 * Essentials.Home.[player].[name].World
 * 
 * 
 */
public class Info {

}
