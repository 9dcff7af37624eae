package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import kotlin.reflect.KClass

/**
 * Contains all of the possible navigation destinations that can be triggered from within the chat
 * feed module.
 */
public sealed interface ChatFeedDestination {
    public val args: List<NamedNavArgument>
        get() = emptyList()

    private val argsMap: Map<String, NamedNavArgument>
        get() = args.associateBy { it.name }

    /**
     * By default every argument maps to null, which the destination path writes out as the text
     * "null".
     */
    public val argsValueMap: Map<String, String?>
        get() = args.associate { it.name to null }

    /**
     * The route base is the runtime class's simple name, so renaming a subclass changes its route.
     */
    public val name: String
        get() = javaClass.simpleName

    public val toDestinationPath: String
        get() = name + toQueryParamString()

    /**
     * Route pattern with placeholders. For example, ChatFeed gives "ChatFeed?entryId={entryId}",
     * while ChatFeed("a1").toDestinationPath gives "ChatFeed?entryId=a1".
     */
    public val toRoutePath: String
        get() = name + toRouteQueryString()

    // Builds "?key=value&..." from the map, or an empty string when the map is empty.
    private fun toQueryParamString(map: Map<String, String?> = argsValueMap): String {
        return map.toList()
            .takeIf(Collection<Pair<String, String?>>::isNotEmpty)
            ?.joinToString(separator = "&", prefix = "?") { "${it.first}=${it.second}" } ?: ""
    }

    // Uses "{argName}" placeholders as the values of every argument.
    private fun toRouteQueryString(): String {
        return toQueryParamString(args.associate { it.name to "{${it.name}}" })
    }

    /**
     * Used to pop a level off of the back stack.
     */
    public object PopBackStack : ChatFeedDestination {
        public val index: Int = 0
    }

    /**
     * Shows the chat feed screen.
     */
    public open class ChatFeed(override val argsValueMap: Map<String, String?> = emptyMap()) :
        ChatFeedDestination {
        public constructor(entryId: String?) : this(
            mapOf("entryId" to entryId)
        )

        public val index: Int = 1

        override val args: List<NamedNavArgument> = listOf(
            navArgument(name = "entryId") {
                type = NavType.StringType
                nullable = true
            }
        )
    }

    /**
     * Shows the chat feed screen.
     */
    public class Start : ChatFeed(null as String?) {
        /**
         * Start reuses ChatFeed's name so it resolves to the ChatFeed route, with entryId set to
         * null.
         */
        override val name: String
            get() = ChatFeed::class.java.simpleName
    }

    /**
     * Shows the pre-chat screen.
     */
    public class PreChat(override val argsValueMap: Map<String, String?> = emptyMap()) :
        ChatFeedDestination {
        /**
         * The mode is passed as its string value, so SessionStart becomes "mode=1".
         */
        public constructor(mode: PreChatMode?) : this(
            mapOf("mode" to mode?.value)
        )

        public val index: Int = 2

        override val args: List<NamedNavArgument> = listOf(
            navArgument(name = "mode") {
                type = NavType.StringType
                nullable = true
            }
        )

        public enum class PreChatMode(public val value: String) {
            ConversationStart("0"),
            SessionStart("1"),
            SubmissionReceipt("2");

            public companion object {
                /**
                 * Conversion from a rawValue to enum.
                 *
                 * @param value The presentation type as a string.
                 *
                 * @return [PreChatMode] The presentation type as an enum instance,
                 * or [SubmissionReceipt] if no mode matches.
                 */
                public fun fromString(value: String?): PreChatMode {
                    return values().firstOrNull { it.value == value } ?: SubmissionReceipt
                }
            }
        }
    }

    /**
     * Shows the form screen.
     */
    public class Form(override val argsValueMap: Map<String, String?> = emptyMap()) :
        ChatFeedDestination {
        public constructor(entryId: String) : this(
            mapOf("entryId" to entryId)
        )

        public val index: Int = 3

        override val args: List<NamedNavArgument> = listOf(
            navArgument(name = "entryId") {
                // Unlike ChatFeed's entryId, this argument is not nullable.
                type = NavType.StringType
            }
        )
    }

    /**
     * Shows the options sheet.
     */
    public object OptionsDestination : ChatFeedDestination {
        public val index: Int = 4

        public class Options(override val argsValueMap: Map<String, String?> = emptyMap()) :
            ChatFeedDestination {
            /**
             * These indexes count within OptionsDestination, so they start again at 1.
             */
            public val index: Int = 1
        }

        public class TranscriptViewer(override val argsValueMap: Map<String, String?> = emptyMap()) :
            ChatFeedDestination {
            public val index: Int = 2
        }
    }

    /**
     * Shows the Attachment viewer screen.
     */
    public class AttachmentViewer(override val argsValueMap: Map<String, String?> = emptyMap()) :
        ChatFeedDestination {
        public constructor(attachmentId: String?) : this(
            mapOf("attachmentId" to attachmentId)
        )

        public val index: Int = 5

        override val args: List<NamedNavArgument> = listOf(
            navArgument(name = "attachmentId") {
                type = NavType.StringType
            }
        )
    }

    public companion object {
        /**
         * The direct subclasses of [ChatFeedDestination].
         */
        public val allRoutes: List<KClass<*>> =
            ChatFeedDestination::class.sealedSubclasses
    }
}
