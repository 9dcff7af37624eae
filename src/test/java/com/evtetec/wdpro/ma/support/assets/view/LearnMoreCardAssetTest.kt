/*
 * Renders the manage-passes learn-more card with a CMS banner and checks its image and title. card
 * patches the shared CMS fixture with a banner, then maps it through the content repository and
 * view factory to the card's model. It binds that model to a new view holder whose renderer
 * factory comes from MmdpAssetsModule with a URL, resource and Peptasia loader. The test writes a
 * PNG named for the device's density into a temporary folder, points the media URL template at it,
 * and waits for Picasso to deliver a bitmap. A second card without media checks the icon's
 * visibility alone.
 */
package com.evtetec.wdpro.ma.support.assets.view

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.ma.support.assets.view.factory.MADefaultAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.extensions.getDeviceDpi
import com.evtetec.wdpro.ma.support.core.graphics.MACrossFadeAnimator
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.images.MADefaultImageLoader
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactoryProvider
import com.evtetec.wdpro.ma.support.images.peptasia.MAFontDrawableCropStrategyFactory
import com.evtetec.wdpro.ma.support.images.peptasia.MAImagePeptasiaLoader
import com.evtetec.wdpro.ma.support.images.resource.MAResourceLoader
import com.evtetec.wdpro.ma.support.images.url.MAImageUrlLoader
import com.evtetec.wdpro.mmdp.MmdpScreenTestBase
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.repositories.content.deeplink.MmdpCmsDeeplinkRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesContentCachedRepository
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.mappers.MmdpManagePassesDynamicContentToScreenContentModelMapper
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelperImpl
import com.evtetec.wdpro.mmdp.di.assets.MmdpAssetsModule
import com.evtetec.wdpro.mmdp.manage.adapter.ManagePassesLearnMoreDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.factory.MmdpManagePassesViewFactoryImpl
import com.evtetec.wdpro.mmdp.manage.factory.MmdpPassItemFactory
import com.evtetec.wdpro.mmdp.manage.model.MmdpManagePassesScreenType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The asset view as the manage-passes screen shows it: the learn-more card (ManagePassesLearnMoreDelegateAdapter with
 * MmdpAssetsModule's renderer factory) draws the CMS card's media, its URL template filled for the device, through the
 * image renderer and Picasso; a card without media keeps the icon's place empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class LearnMoreCardAssetTest {

    private val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
    private val crashHelper = CrashHelper()

    private fun card(media: String?): ManagePassesLearnMoreDelegateAdapter.LearnMoreViewHolder {
        // The fixture is parsed afresh on each call, so patching it here leaves the shared string
        // unchanged.
        val json = Gson().fromJson(MmdpScreenTestBase.CMS, JsonObject::class.java)
        // The media key is written only when media is given; with null the banner has only title,
        // message and ctaText.
        json.getAsJsonObject("managePasses").getAsJsonObject("copy").add("learnMoreBanner", Gson().fromJson(
            """{"title": "Learn more", "message": "How passes work", "ctaText": "View all" ${media?.let { ", \"media\": $it" } ?: ""}}""",
            JsonObject::class.java))
        val cms = object : MmdpDynamicData<MmdpCMSDocument> {
            override val documentId = "mmdp"
            // The document is the patched JSON, and refreshDocument does nothing, so this document
            // is all the repository sees.
            override val document: MmdpCMSDocument = Gson().fromJson(json, MmdpCMSDocument::class.java)
            override fun refreshDocument() {}
        }
        val content = MmdpManagePassesContentCachedRepository(cms, MmdpManagePassesDynamicContentToScreenContentModelMapper(
            MmdpCmsDeeplinkRepository(cms), crashHelper, AssetUrlHelperImpl(app))).getManagePassesScreenContent()
        val model = MmdpManagePassesViewFactoryImpl(MmdpPassItemFactory())
            .createManagePassesViews(MmdpManagePassesScreenType.NoPasses((content as Result.Success).data) {})
            .first() as ManagePassesLearnMoreDelegateAdapter.Model

        val assets = MmdpAssetsModule()
        val renderers = assets.provideAssetTypeRendererFactory(MADefaultAssetTypeRendererFactory(
            assets.provideMAImageTypeRendererWithImageLoader(MADefaultImageLoader(
                MAImageUrlLoader(MADrawableFactoryProvider(crashHelper, emptyMap())), MAResourceLoader(),
                MAImagePeptasiaLoader(crashHelper, assets.provideDefaultPeptasiaIconColor(), MAFontDrawableCropStrategyFactory()))),
            crashHelper, MACrossFadeAnimator()))
        val adapter = ManagePassesLearnMoreDelegateAdapter(renderers)
        // The holder is created under a plain FrameLayout parent and bound to the model at once.
        return adapter.onCreateViewHolder(FrameLayout(app)).also { adapter.onBindViewHolder(it, model) }
    }

    @Test
    fun theCardDrawsItsMediaForTheDeviceAndKeepsTheIconsPlaceWithoutIt() {
        // The app's start (AppStartupInitializer.initPicasso) sets the image loader before any screen.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        val folder = Files.createTempDirectory("cdn").toFile()
        // With device density d the file is learn_d.png, the name the template gives once
        // {fileName} is d and {type} is png.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", File(folder, "learn_${app.resources.getDeviceDpi()}.png"))

        // The template carries spaces before and after it; the bitmap arrives only if the loader
        // resolves the file despite them.
        val holder = card("""{"id": "1", "urlTemplate": " file://${folder.path}/learn_{fileName}.{type} ", "type": "png"}""")
        val icon = holder.itemView.findViewById<MAAssetView>(R.id.learnMoreImage)
        val image = icon.findViewWithTag<ImageView>("MA_ASSETVIEW_IMAGE_TAG")
        val end = System.currentTimeMillis() + 10_000
        // idleFor advances the main looper's clock 50 ms at a time so posted work such as the
        // cross-fade runs, and the sleep lets Picasso's threads load the file. After 10 s the loop
        // gives up, and the cast below fails.
        while (image.drawable !is BitmapDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }

        assertEquals("Learn more", holder.itemView.findViewById<TextView>(R.id.learnMoreCardTitleTv).text.toString())
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(View.VISIBLE, image.visibility)
        assertNotNull((image.drawable as BitmapDrawable).bitmap)

        // INVISIBLE, not GONE, so the icon keeps its space in the layout.
        assertEquals(View.INVISIBLE, card(null).itemView.findViewById<View>(R.id.learnMoreImage).visibility)
    }
}
