/*
 * Keeps a local chat history in one FinalDb database: one-to-one messages as LocalImMsg, group
 * messages per topic as LocalImGroupMsg, and a conversation list as LocalImUser rows keyed by
 * fromAccount and type. Incoming messages are dropped unless their bizType is one of the five
 * codes, and skipped if a row with the same msgId is already stored. Group saves refresh the
 * topic's conversation entry before the message is stored. Each method opens the database by name
 * and builds a SQL where clause with String.format. String values pass through escape, and topic
 * ids are inserted unquoted.
 */
package com.norravex.bhs.utils;

import android.content.Context;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.model.ChatGroupMsg;
import com.norravex.bhs.model.ChatMsg;
import com.norravex.bhs.model.LocalImGroupMsg;
import com.norravex.bhs.model.LocalImMsg;
import com.norravex.bhs.model.LocalImUser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class MsgHelper {

	/**
	 * Every method opens the database under this one name, so all three tables share it.
	 */
	private static final String DB = "com_norravex_bhs_social";

	/**
	 * The only bizType values the save methods and the one-to-one setImUserLists accept; any other
	 * code returns before anything is written.
	 */
	private static final String CODE_TEXT = "TEXT";
	private static final String CODE_PIC_FILE = "PIC_FILE";
	private static final String CODE_AUDIO_FILE = "AUDIO_FILE";
	private static final String CODE_VIDEO_FILE = "VIDEO_FILE";
	private static final String CODE_EVENT = "EVENT";

	/**
	 * Values of LocalImUser.type that separate one-to-one peers from group topics;
	 * deleteImUserByAccount chooses which messages to remove from this value.
	 */
	private static final String TYPE_CHAT_USER = "chat_user";
	private static final String TYPE_CHAT_GROUP = "chat_group";

	// Doubles single quotes so a value can be placed inside a quoted SQL literal.
	private static String escape(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

	/**
	 * Stores one one-to-one message. It returns early for a null chat, a message whose sender and
	 * recipient are the same account, an unsupported bizType, or a msgId that is already stored.
	 * The conversation list is not touched here.
	 */
	public static void SaveP2PHistory(Context mContext, ChatMsg chat) {

		if (chat == null)
			return;

		if (chat.getFromAccount().equals(chat.getToAccount()))
			return;

		if (!(chat.getBizType().equals(CODE_TEXT)
				|| chat.getBizType().equals(CODE_PIC_FILE)
				|| chat.getBizType().equals(CODE_AUDIO_FILE)
				|| chat.getBizType().equals(CODE_VIDEO_FILE) || chat
				.getBizType().equals(CODE_EVENT)))
			return;

		FinalDb mFinalDb = FinalDb.create(mContext, DB, true);

		// Checking by msgId makes a repeated delivery of the same message insert nothing.
		List<LocalImMsg> msgLists = mFinalDb.findAllByWhere(LocalImMsg.class,
				String.format("msgId = '%s'", escape(chat.getMsg().getMsgId())));

		// A null result also counts as no match here, so the message is saved.
		if (msgLists == null || msgLists.size() == 0) {

			LocalImMsg im = new LocalImMsg();

			im.setBizType(chat.getBizType());
			im.setFromAccount(chat.getFromAccount());
			im.setFromNickname(chat.getMsg().getFromNickname());
			im.setFromAvatar(chat.getMsg().getFromAvatar());
			im.setToAccount(chat.getToAccount());
			im.setVersion(chat.getMsg().getVersion());
			im.setMsgId(chat.getMsg().getMsgId());
			im.setTimestamp(chat.getMsg().getTimestamp());
			// The payload bytes are decoded as UTF-8 and stored as text.
			im.setPayload(new String(chat.getMsg().getPayload(),
					StandardCharsets.UTF_8));
			im.setExtra(chat.getMsg().getExtra());
			// getUnReadMessageCount and setReadMessage match only rows stored with isSingle 1.
			im.setIsSingle(chat.getSingle() ? 1 : 0);

			mFinalDb.save(im);

		}

	}
	
	
	public static void SaveGroupHistory(Context mContext, ChatGroupMsg chat) {

		if (chat == null)
			return;

		if (!(chat.getBizType().equals(CODE_TEXT)
				|| chat.getBizType().equals(CODE_PIC_FILE)
				|| chat.getBizType().equals(CODE_AUDIO_FILE)
				|| chat.getBizType().equals(CODE_VIDEO_FILE) || chat
				.getBizType().equals(CODE_EVENT)))
			return;

		// This runs before the msgId check, so a duplicate group message still refreshes the
		// conversation entry's payload and timestamp.
		setImUserLists(mContext, chat);
		
		FinalDb mFinalDb = FinalDb.create(mContext, DB, true);

		List<LocalImGroupMsg> msgLists = mFinalDb.findAllByWhere(LocalImGroupMsg.class,
				String.format("msgId = '%s'", escape(chat.getMsg().getMsgId())));

		// Unlike SaveP2PHistory, a null result skips the save; only a non-null empty list inserts
		// the message.
		if (msgLists != null && msgLists.isEmpty()) {

			LocalImGroupMsg im = new LocalImGroupMsg();

			im.setBizType(chat.getBizType());
			im.setFromAccount(chat.getFromAccount());
			im.setFromUserId(chat.getMsg().getFromUserId());
			im.setFromNickname(chat.getMsg().getFromNickname());
			im.setFromAvatar(chat.getMsg().getFromAvatar());
			im.setTopicId(chat.getTopicId());
			im.setVersion(chat.getMsg().getVersion());
			im.setMsgId(chat.getMsg().getMsgId());
			im.setTimestamp(chat.getMsg().getTimestamp());
			im.setPayload(new String(chat.getMsg().getPayload(),
					StandardCharsets.UTF_8));
			im.setExtra(chat.getMsg().getExtra());
			im.setIsSingle(chat.getSingle() ? 1 : 0);

			mFinalDb.save(im);

		}

	}
	
	
	
	/**
	 * Removes every one-to-one message where the account is either the sender or the recipient.
	 */
	public static void DeleteMessageByAccount(Context mContext,String account){
		
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		
		mFinalDb.deleteByWhere(LocalImMsg.class,
				String.format("fromAccount = '%s' OR toAccount = '%s'", escape(account),escape(account)));

	}
	
	public static void DeleteMessageByTopicId(Context mContext,Long topicId){
		
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		
		// The topic id is formatted as a bare number with no quotes, so it is compared as a
		// number.
		mFinalDb.deleteByWhere(LocalImGroupMsg.class,
				String.format("topicId = %s", topicId));

	}
	
	public static void DeleteMessageByMsgId(Context mContext,String msgId){
		
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		
		mFinalDb.deleteByWhere(LocalImMsg.class,
				String.format("msgId = '%s'", escape(msgId)));

	}
	
	public static void DeleteGroupMessageByMsgId(Context mContext,String msgId){
		
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		
		mFinalDb.deleteByWhere(LocalImGroupMsg.class,
				String.format("msgId = '%s'", escape(msgId)));

	}
	
	/**
	 * Returns messages in both directions for the account. Passing event=false adds a filter that
	 * drops EVENT rows. No ordering is passed, so rows come in whatever order FinalDb returns.
	 */
	public static List<LocalImMsg> getImMessageLists(Context mContext,
			String account,boolean event) {
		List<LocalImMsg> msgLists;
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		String DBStr = String.format("fromAccount = '%s' OR toAccount = '%s'",
				escape(account),escape(account));
		if(!event){
			DBStr = String.format("(fromAccount = '%s' OR toAccount = '%s') AND bizType != 'EVENT'",
					escape(account),escape(account));
		}
		msgLists = mFinalDb.findAllByWhere(LocalImMsg.class,DBStr);
		return msgLists;
	}
	
	public static List<LocalImGroupMsg> getImGroupMessageLists(Context mContext,
			Long topicId,boolean event) {
		List<LocalImGroupMsg> msgLists;
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		// Only rows with isSingle 0 are listed. A null topicId formats as the text null, and
		// "topicId = null" matches no row in SQL.
		String DBStr = String.format("isSingle = 0 AND topicId = %s",topicId);
		if(!event){
			DBStr = String.format("isSingle = 0 AND topicId = %s AND bizType != 'EVENT'",topicId);
		}
		msgLists = mFinalDb.findAllByWhere(LocalImGroupMsg.class,DBStr);
		return msgLists;
	}
	
	/**
	 * Counts unread messages received from the account by loading the matching rows and taking the
	 * list size. The id ordering has no effect on the count. The result is 0 for a null or empty
	 * result.
	 */
	public static int getUnReadMessageCount(Context mContext, String account) {
		int count = 0;
		List<LocalImMsg> msgLists;
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		msgLists = mFinalDb
				.findAllByWhere(
						LocalImMsg.class,
						String.format("isSingle = 1 AND fromAccount = '%s' AND isRead = 0",
								escape(account)), "id desc");
		if (msgLists != null && msgLists.size() > 0) {
			count = msgLists.size();
		}
		return count;
	}
	
	/**
	 * Unlike getImGroupMessageLists, there is no isSingle filter, so unread rows for the topic are
	 * counted whatever their isSingle value.
	 */
	public static int getUnReadGroupMessageCount(Context mContext, Long topicId) {
		int count = 0;
		List<LocalImGroupMsg> msgLists;
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		msgLists = mFinalDb
				.findAllByWhere(
						LocalImGroupMsg.class,
						String.format("topicId = %s AND isRead = 0",
								topicId), "id desc");
		if (msgLists != null && msgLists.size() > 0) {
			count = msgLists.size();
		}
		return count;
	}
	
	/**
	 * Sorting by id descending puts the highest-id row first, and that row is returned. The method
	 * returns null when the account has no messages.
	 */
	public static LocalImMsg getLastMessage(Context mContext,
			String account) {
		LocalImMsg mLocalImMsg = null;
		List<LocalImMsg> msgLists;
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		msgLists = mFinalDb
				.findAllByWhere(
						LocalImMsg.class,
						String.format(
								"fromAccount = '%s' OR toAccount = '%s'",
								escape(account), escape(account)), "id desc");
		if (msgLists != null && msgLists.size() > 0) {
			mLocalImMsg = msgLists.get(0);
		}
		return mLocalImMsg;
	}
	
	public static LocalImGroupMsg getLastGroupMessage(Context mContext,Long topicId) {
		LocalImGroupMsg mLocalImMsg = null;
		List<LocalImGroupMsg> msgLists;
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		msgLists = mFinalDb.findAllByWhere(LocalImGroupMsg.class,String.format("topicId = %s",topicId), "id desc");
		if (msgLists != null && msgLists.size() > 0) {
			mLocalImMsg = msgLists.get(0);
		}
		return mLocalImMsg;
	}
	
	
	/**
	 * Uses the same filter as getUnReadMessageCount, so that count is 0 after this call. Each row
	 * is updated on its own.
	 */
	public static void setReadMessage(Context mContext, String account){
		List<LocalImMsg> msgLists;
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		msgLists = mFinalDb
				.findAllByWhere(
						LocalImMsg.class,
						String.format("isSingle = 1 AND fromAccount = '%s' AND isRead = 0",
								escape(account)));
		if (msgLists != null && msgLists.size() > 0) {
			for (LocalImMsg localMsg : msgLists) {
				localMsg.setIsRead(1);
				mFinalDb.update(localMsg);
			}
		}
	}
	
	public static void setReadGroupMessage(Context mContext, Long topicId){
		List<LocalImGroupMsg> msgLists;
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		msgLists = mFinalDb.findAllByWhere(LocalImGroupMsg.class,String.format("topicId = %s AND isRead = 0",topicId));
		if (msgLists != null && msgLists.size() > 0) {
			for (LocalImGroupMsg localMsg : msgLists) {
				localMsg.setIsRead(1);
				mFinalDb.update(localMsg);
			}
		}
	}
	
	
	/**
	 * Inserts or updates the one-to-one conversation entry for fromAccount. Self-messages and
	 * unsupported types are skipped. The timestamp is the current time, not the message time.
	 */
	public static void setImUserLists(Context mContext, String bizType,
			String payload, String fromAccount, String fromNickname,
			String fromAvatar, String toAccount) {

		if (fromAccount.equals(toAccount))
			return;

		if (!(bizType.equals(CODE_TEXT) || bizType.equals(CODE_PIC_FILE)
				|| bizType.equals(CODE_AUDIO_FILE)
				|| bizType.equals(CODE_VIDEO_FILE) || bizType
					.equals(CODE_EVENT)))
			return;

		LocalImUser im = new LocalImUser();

		im.setFromAccount(fromAccount);
		im.setFromNickname(fromNickname);
		im.setFromAvatar(fromAvatar);
		im.setToAccount(toAccount);
		im.setType(TYPE_CHAT_USER);
		im.setTimestamp(System.currentTimeMillis());

		// Picture, audio and video messages show a fixed label in place of the payload; TEXT and
		// EVENT keep the payload as given.
		switch (bizType) {
		case CODE_PIC_FILE:
			im.setPayload("[图片消息]");
			break;
		case CODE_AUDIO_FILE:
			im.setPayload("[语音消息]");
			break;
		case CODE_VIDEO_FILE:
			im.setPayload("[视频消息]");
			break;
		default:
			im.setPayload(payload);
			break;
		}

		FinalDb mFinalDb = FinalDb.create(mContext, DB, true);

		// The lookup matches on fromAccount and type only, so the entry for a peer is shared
		// whatever the toAccount is.
		List<LocalImUser> imLists = mFinalDb.findAllByWhere(LocalImUser.class,
				String.format("fromAccount = '%s' AND type = '%s'", escape(fromAccount),TYPE_CHAT_USER));

		// A null result falls through to the update below instead of inserting.
		if (imLists != null && imLists.isEmpty()) {
			mFinalDb.save(im);
			return;
		}

		mFinalDb.update(im, String.format("fromAccount = '%s' AND type = '%s'",
				escape(fromAccount),TYPE_CHAT_USER));

	}
	
	
	/**
	 * Upserts the conversation entry for a group topic. The topic id, as a string, stands in
	 * fromAccount, the logged-in user's IM account is the toAccount, and the timestamp comes from
	 * the message. There are no type or self checks here; SaveGroupHistory filters by type before
	 * calling this.
	 */
	public static void setImUserLists(Context mContext, ChatGroupMsg chat) {

		LocalImUser im = new LocalImUser();

		im.setFromAccount(String.valueOf(chat.getTopicId()));
		im.setFromNickname(chat.getMsg().getFromTopicName());
		im.setFromAvatar(chat.getMsg().getFromTopicAvatar());
		im.setType(TYPE_CHAT_GROUP);

		im.setToAccount(AichebaoApplication.getLoginUser().getUserImAccount());
		im.setTimestamp(chat.getMsg().getTimestamp());

		switch (chat.getBizType()) {
		case CODE_PIC_FILE:
			im.setPayload("[图片消息]");
			break;
		case CODE_AUDIO_FILE:
			im.setPayload("[语音消息]");
			break;
		case CODE_VIDEO_FILE:
			im.setPayload("[视频消息]");
			break;
		default:
			im.setPayload(new String(chat.getMsg().getPayload(),
					StandardCharsets.UTF_8));
			break;
		}

		FinalDb mFinalDb = FinalDb.create(mContext, DB, true);

		List<LocalImUser> imLists = mFinalDb.findAllByWhere(LocalImUser.class,
				String.format("fromAccount = '%s' AND type = '%s'", chat.getTopicId().toString(),TYPE_CHAT_GROUP));

		if (imLists != null && imLists.isEmpty()) {
			mFinalDb.save(im);
			return;
		}

		mFinalDb.update(im, String.format("fromAccount = '%s' AND type = '%s'",
				chat.getTopicId().toString(),TYPE_CHAT_GROUP));

	}

	/**
	 * Upserts each entry in the list by its own fromAccount and type. Entries whose fromAccount is
	 * the logged-in user's own IM account are skipped. A null or empty list does nothing.
	 */
	public static void UpdateImUserLists(Context mContext,
			ArrayList<LocalImUser> users) {

		if (users == null || users.isEmpty())
			return;

		for (LocalImUser im : users) {

			if (!im.getFromAccount().equals(
					AichebaoApplication.getLoginUser().getUserImAccount())) {

				FinalDb mFinalDb = FinalDb.create(mContext, DB, false);

				List<LocalImUser> imLists = mFinalDb.findAllByWhere(LocalImUser.class,
						String.format("fromAccount = '%s' AND type = '%s'", escape(im.getFromAccount()),escape(im.getType())));

				if (imLists != null && imLists.isEmpty()) {
					
					mFinalDb.save(im);
					
				}else{
					
					mFinalDb.update(im, String.format("fromAccount = '%s' AND type = '%s'",
							escape(im.getFromAccount()),escape(im.getType())));
					
				}

			}
		}
	}

	/**
	 * Only updates an existing entry. If no row matches, the update changes nothing and no new row
	 * is inserted. A null entry or one for the logged-in user's own account returns early.
	 */
	public static void UpdateImUserLists(Context mContext, LocalImUser im) {

		if (im == null
				|| im.getFromAccount()
						.equals(AichebaoApplication.getLoginUser()
								.getUserImAccount()))
			return;

		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);

		mFinalDb.update(im, String.format("fromAccount = '%s' AND type = '%s'", escape(im.getFromAccount()),escape(im.getType())));

	}

	public static List<LocalImUser> ImUserLists(Context mContext) {
		List<LocalImUser> imLists;
		FinalDb mFinalDb = FinalDb.create(mContext, DB, false);
		// Lists every conversation entry with a non-empty fromAccount, newest timestamp first.
		imLists = mFinalDb.findAllByWhere(LocalImUser.class,
				"fromAccount != ''", "timestamp desc");
		// When nothing matches, this returns null, not an empty list.
		if (imLists != null && !imLists.isEmpty()) {
			return imLists;
		}
		return null;
	}
	
	/**
	 * Clears only the conversation list; stored messages are kept.
	 */
	public static void deleteImUserLists(Context mContext){
		FinalDb mFinalDb = FinalDb.create(mContext, DB, true);
		mFinalDb.deleteAll(LocalImUser.class);
	}
	
	/**
	 * Removes conversation entries of the given type in which the account appears on either side,
	 * then removes the messages that go with them. Types other than the two known ones remove only
	 * the entries.
	 */
	public static void deleteImUserByAccount(Context mContext,String type,String account) {
		FinalDb mFinalDb = FinalDb.create(mContext, DB, true);
		mFinalDb.deleteByWhere(LocalImUser.class,
				String.format("(fromAccount = '%s' OR toAccount = '%s') AND type = '%s'", escape(account),escape(account),escape(type)));
		if(type.equals(TYPE_CHAT_USER)){
			DeleteMessageByAccount(mContext,account);
		}else if(type.equals(TYPE_CHAT_GROUP)){
			// For groups the account holds the topic id as text. Long.parseLong throws
			// NumberFormatException if it is not numeric, and this happens after the entries have
			// already been deleted.
			DeleteMessageByTopicId(mContext,Long.parseLong(account));
		}
	}

}
