/*
 * Defines the main encrypted Room database for messaging data: conversations, entries,
 * participants, forms, records, attachments, settings and statuses. The companion object hands
 * DatabaseProvider a builder lambda. That lambda opens the file through SQLCipher's
 * SupportOpenHelperFactory, registers the upgrade steps from CoreMigrations and wipes the tables
 * on a downgrade. Callers get the built instance from the companion and then reach each table
 * group through the abstract DAO getters, so all DAOs work on the same database instance.
 */
package com.salesforce.android.smi.database.room

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import attachmentdao.AttachmentDao
import attachmentdao.AttachmentMetadataDao
import attachmentdao.AttachmentPreviewDao
import attachmentdao.AttachmentUploadDao

import dao.ChannelDao
import dao.ChoiceDao
import dao.ChoiceOptionDao
import dao.ConversationDao
import dao.ConversationEntryDao
import dao.ConversationSummaryDao
import dao.MessageStatusDao
import dao.ParticipantDao
import dao.ParticipantRoleDao
import dao.ReadReceiptDao
import dao.RoutingResultDao
import dao.SessionStatusDao
import dao.TypingIndicatorDao
import dao.UploadDao

import entrydao.ChoiceEntryDao
import entrydao.EntryDao
import entrydao.EntryPayloadDao
import entrydao.EventEntryDao
import entrydao.FileEntryDao
import entrydao.FormEntryDao
import entrydao.ReceiptEntryDao
import entrydao.RichLinkEntryDao
import entrydao.TextEntryDao

import formdao.FormDao
import formdao.FormInputDao
import formdao.FormMessageDao
import formdao.FormOptionDao
import formdao.FormResultDao
import formdao.FormSectionDao

import migration.CoreMigrations

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

import provider.DatabaseProvider

import recorddao.RecordDao
import recorddao.RecordFieldDao
import recorddao.RecordFieldValueDao
import recorddao.RecordListDao
import recorddao.RecordLookupDao
import recorddao.RecordRelationshipDao
import recorddao.RecordRepresentationDao

import settingsdao.SettingsDao

abstract class CoreDatabase : RoomDatabase() {

    /**
     * Unlike AuthorizationDatabase, this passes null rather than a string as the first argument.
     * Destructive fallback is set only for downgrades. So if the stored version is older and
     * CoreMigrations has no path from it, Room throws when the database opens, and each schema
     * change needs a matching migration there. CoreMigrations.getInstance receives the context as
     * given, while the builder itself uses the application context.
     */
    companion object : DatabaseProvider<CoreDatabase>(
        null,
        { context: Context, dbName: String, supportFactory: SupportOpenHelperFactory ->
            Room.databaseBuilder(context.applicationContext, CoreDatabase::class.java, dbName)
                .openHelperFactory(supportFactory)
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .addMigrations(*CoreMigrations.getInstance(context).getMigrations())
                .build()
        },
        14
    )

    /**
     * Each getter returns a DAO bound to this built instance, so its queries run against the
     * SQLCipher-opened file from the companion's builder. The getters take no arguments and can be
     * called in any order.
     */
    abstract fun conversationDao(): ConversationDao

    abstract fun conversationEntryDao(): ConversationEntryDao

    abstract fun recordRelationshipDao(): RecordRelationshipDao

    abstract fun formOptionDao(): FormOptionDao

    abstract fun participantDao(): ParticipantDao

    abstract fun participantRoleDao(): ParticipantRoleDao

    abstract fun formResultDao(): FormResultDao

    abstract fun messageStatusDao(): MessageStatusDao

    abstract fun readReceiptDao(): ReadReceiptDao

    abstract fun formEntryDao(): FormEntryDao

    abstract fun eventEntryDao(): EventEntryDao

    abstract fun typingIndicatorDao(): TypingIndicatorDao

    abstract fun receiptEntryDao(): ReceiptEntryDao

    abstract fun uploadDao(): UploadDao

    abstract fun formMessageDao(): FormMessageDao

    abstract fun formDao(): FormDao

    abstract fun formSectionDao(): FormSectionDao

    abstract fun settingsDao(): SettingsDao

    abstract fun channelDao(): ChannelDao

    /**
     * Attachment data is split across four DAOs, one each for attachments, their metadata, uploads
     * and previews, all from the same package.
     */
    abstract fun attachmentDao(): AttachmentDao

    abstract fun attachmentMetadataDao(): AttachmentMetadataDao

    abstract fun attachmentUploadDao(): AttachmentUploadDao

    abstract fun attachmentPreviewDao(): AttachmentPreviewDao

    abstract fun choiceDao(): ChoiceDao

    abstract fun choiceOptionDao(): ChoiceOptionDao

    abstract fun conversationSummaryDao(): ConversationSummaryDao

    abstract fun recordDao(): RecordDao

    abstract fun recordFieldDao(): RecordFieldDao

    /**
     * entryDao() sits beside conversationEntryDao() and the per-kind entry DAOs from the entrydao
     * package, which cover text, choice, file, form, event, receipt and rich link entries.
     */
    abstract fun entryDao(): EntryDao

    abstract fun routingResultDao(): RoutingResultDao

    abstract fun recordFieldValueDao(): RecordFieldValueDao

    abstract fun sessionStatusDao(): SessionStatusDao

    abstract fun entryPayloadDao(): EntryPayloadDao

    abstract fun textEntryDao(): TextEntryDao

    abstract fun choiceEntryDao(): ChoiceEntryDao

    abstract fun recordLookupDao(): RecordLookupDao

    abstract fun recordRepresentationDao(): RecordRepresentationDao

    abstract fun fileEntryDao(): FileEntryDao

    abstract fun richLinkEntryDao(): RichLinkEntryDao

    abstract fun recordListDao(): RecordListDao

    /**
     * formInputDao() completes the form group along with formDao(), formSectionDao(),
     * formMessageDao(), formOptionDao() and formResultDao(), all from the formdao package.
     */
    abstract fun formInputDao(): FormInputDao
}
