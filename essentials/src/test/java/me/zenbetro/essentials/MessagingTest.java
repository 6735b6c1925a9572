/*
 * Checks private messages, replies, message spying, broadcasts, emotes, help requests, chat
 * clearing and the MOTD, reading back what each sender was sent.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MessagingTest extends StandInTest {

	/**
	 * Strips each colour code (a section sign plus the character after it) and the surrounding
	 * spaces, so lines compare as plain text.
	 */
	private static List<String> plain(Player p) {
		return p.messages.stream().map(m -> m.replaceAll("\u00a7.", "").trim()).toList();
	}

	@Test
	void msgReachesTargetSenderAndSpiesAndIsAnswered() {
		// Alex holds only essentials.message and sends /msg, while Bob holds only essentials.msg
		// and answers with /r; Carl has neither and does not spy.
		Player steve = join("Steve", true), alex = join("Alex", "essentials.message"), bob = join("Bob", "essentials.msg"), carl = join("Carl", false);
		type(steve, "/messagespy");
		type(alex, "/msg Bob hi");
		// The line reaches the receiver, the sender and Steve, who turned spying on.
		for (Player p : List.of(bob, alex, steve)) {
			assertTrue(told(p, "Alex -> Bob | hi"), p.getName());
		}
		assertFalse(told(carl, "Alex -> Bob"));
		type(bob, "/r hey");
		assertTrue(told(alex, "Bob -> Alex | hey"));
		// The second /messagespy turns spying off again, so Steve no longer sees the next message.
		type(steve, "/messagespy");
		assertTrue(told(steve, "Message spy has been disabled."));
		type(alex, "/msg Bob bye");
		assertTrue(told(bob, "bye"));
		assertFalse(told(steve, "bye"));
	}

	@Test
	void replyAndMsgWithNobodyThere() {
		// Dave has messaged nobody before, so /r has no one to answer.
		Player dave = join("Dave", "essentials.msg", "essentials.message");
		type(dave, "/r hello");
		assertTrue(told(dave, "You have nobody to reply to."));
		type(dave, "/msg Nobody hi");
		assertTrue(told(dave, "Nobody is not online."));
	}

	@Test
	void broadcastFromTheConsoleReachesEveryone() {
		Player steve = join("Steve", true), alex = join("Alex", false);
		type(console, "/broadcast hello");
		for (CommandSender to : List.of(steve, alex, console)) {
			assertTrue(told(to, "Broadcast hello"), to.getName());
		}
	}

	@Test
	void meIsSeenByEveryone() {
		Player steve = join("Steve", true), alex = join("Alex", false);
		type(steve, "/me waves");
		assertTrue(told(steve, "* Steve waves") && told(alex, "* Steve waves"));
	}

	@Test
	void helpopReachesOnlyTheStaff() {
		Player alex = join("Alex", "essentials.helpop"), staff = join("Staff", "essentials.helpop.receive"), plain = join("Plain", false);
		type(alex, "/helpop help me");
		assertTrue(told(staff, "HelpOp | Alex: help me"));
		// Neither the sender nor a player without the receive permission sees the request.
		assertFalse(told(plain, "HelpOp") || told(alex, "HelpOp"));
		assertTrue(told(alex, "Your message has been sent to the staff."));
	}

	@Test
	void clearchatBlanksEveryChatOrOnePlayers() {
		Player steve = join("Steve", true), alex = join("Alex", false), bob = join("Bob", false);
		for (Player p : List.of(steve, alex, bob)) {
			p.messages.clear();
		}
		type(steve, "/clearchat");
		for (Player p : List.of(steve, alex)) {
			List<String> lines = plain(p);
			assertEquals(111, lines.size());
			assertEquals(110, lines.stream().filter(String::isEmpty).count());
			assertEquals("Essentials | The chat has been cleared by Steve", lines.get(110));
		}
		bob.messages.clear();
		type(steve, "/clearchat Alex");
		// Clearing only Alex's chat sends nothing to Bob.
		assertTrue(bob.messages.isEmpty());
		assertTrue(told(steve, "You cleared Alex's chat.") && told(alex, "Your chat has been cleared by Steve"));
	}

	@Test
	void motdFillsInWorldMotdAndPlayer() {
		Player steve = join("Steve", true);
		steve.messages.clear();
		type(steve, "/motd");
		// The configured lines are filled in with the world name, the server MOTD and the player
		// name, in this order.
		assertEquals(List.of("MOTD | Welcome to the server!", "You are currently in world world", "The MOTD is A Minecraft Server",
				"Please enjoy your stay Steve", "Say anything extra here!"), plain(steve));
	}
}
