package me.zenbetro.essentials.listeners;

/* How other data is saved
 * 
 * Essentials.Home.[player].[name]:
 * Essentials.Home.[player].[name].Name
 * Essentials.Home.[player].[name].X
 * Essentials.Home.[player].[name].Y
 * Essentials.Home.[player].[name].Z
 * Essentials.Home.[player].[name].World
 * 
 * Essentials.Mute.[player]:
 * Essentials.Mute.[player].Reason
 * Essentials.Mute.[player].End
 * 
 * 
 */
public class Info {

}
