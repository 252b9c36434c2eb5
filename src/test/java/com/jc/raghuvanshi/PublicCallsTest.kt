/*
 * Checks the app's standalone classes under Robolectric without starting any screen: the ranker
 * converter and parcel, the network check, generated view bindings, the playlist holder and the
 * serializable models. Each test builds its input from literals and compares what comes back, so
 * renaming a model field or JSON key means updating the literals here.
 */
package com.jc.raghuvanshi

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Parcel
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jc.raghuvanshi.databinding.LayoutToolbarBinding
import com.jc.raghuvanshi.databinding.SflDefaultPlaceholderEmptyBinding
import com.jc.raghuvanshi.databinding.SflDefaultPlaceholderOfflineBinding
import com.jc.raghuvanshi.databinding.SflDefaultPlaceholderProgressBinding
import com.jc.raghuvanshi.databinding.StfTemplateBinding
import com.jc.raghuvanshi.helper.exoplayer.PlaylistHolder
import com.jc.raghuvanshi.model.ListTopRanker
import com.jc.raghuvanshi.model.ListTopRankerConverter
import com.jc.raghuvanshi.model.Section
import com.jc.raghuvanshi.model.Section1
import com.jc.raghuvanshi.model.TestPaperForStudentResponse
import com.jc.raghuvanshi.model.Topic
import com.jc.raghuvanshi.model.onBoarding.TestStatusResponse
import com.jc.raghuvanshi.network.ConnectionDetector
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's public calls. */
@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The second ranker is built from one named argument, with the rest left to their defaults, so
     * both round trips also cover unset fields.
     */
    private val rankers = listOf(ListTopRanker("Asha", 1, 95, 100), ListTopRanker("Ravi", obtainedMarks = 0))

    @Test
    fun topRankersAndANullListSurviveTheJsonRoundTrip() {
        val converter = ListTopRankerConverter()
        assertEquals(rankers, converter.jsonToList(converter.listToJson(rankers)))
        // A null list must become JSON that converts back to null, not to an empty list.
        assertNull(converter.jsonToList(converter.listToJson(null)))
    }

    @Test
    fun topRankersSurviveTheParcelWithNullScoresKept() {
        val parcel = Parcel.obtain()
        rankers.forEach { it.writeToParcel(parcel, 0) }
        // Rewinding to 0 lets the rankers be read back in the order they were written. Each
        // createFromParcel must consume exactly one ranker's fields for the later reads to line
        // up.
        parcel.setDataPosition(0)
        assertEquals(rankers, rankers.map { ListTopRanker.CREATOR.createFromParcel(parcel) })
    }

    @Test
    fun connectionDetectorSeesWhetherANetworkIsConnected() {
        val detector = ConnectionDetector(app)
        // Robolectric's default network counts as connected. The same detector instance must then
        // report false once every NetworkInfo is marked disconnected, so it reads the current
        // state on each call.
        assertTrue(detector.isConnectingToInternet())
        app.getSystemService(ConnectivityManager::class.java).allNetworkInfo
            .forEach { shadowOf(it).setConnectionStatus(NetworkInfo.State.DISCONNECTED) }
        assertFalse(detector.isConnectingToInternet())
    }

    @Test
    fun bindingsInflateTheirLayoutsAndNameAMissingView() {
        // The app theme is wrapped around the context so that theme attributes in the layouts
        // resolve during inflation.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        assertEquals(R.id.toolbar, LayoutToolbarBinding.inflate(inflater).toolbar.id)
        SflDefaultPlaceholderEmptyBinding.inflate(inflater)
        SflDefaultPlaceholderOfflineBinding.inflate(inflater)
        SflDefaultPlaceholderProgressBinding.inflate(inflater)
        val parent = FrameLayout(context)
        // This binding's inflate takes a parent and returns that parent as its root, which is how
        // view binding treats a layout whose top tag is merge.
        assertSame(parent, StfTemplateBinding.inflate(inflater, parent).root)
        val error = assertThrows(NullPointerException::class.java) {
            // bind on an empty FrameLayout cannot find state_text, and the generated code throws
            // with the missing view's full resource name.
            SflDefaultPlaceholderProgressBinding.bind(FrameLayout(context))
        }
        assertEquals("Missing required view with ID: com.jc.raghuvanshi:id/state_text", error.message)
    }

    @Test
    fun playlistRefusesAnEmptyList() {
        // The empty list is refused when the holder is constructed, before any player is involved.
        assertThrows(IllegalArgumentException::class.java) { PlaylistHolder("lesson", emptyList()) }
    }

    @Test
    fun serializableModelsDecodeAndNeedTheirRequiredKeys() {
        val question = """{"answer":null,"answeredMark":4,"id":"q1","optionA":"2","optionB":"3",
            "optionC":null,"optionD":null,"position":1,"questionContent":"1+1?","questionType":"MCQ",
            "unAnsweredMark":0,"wrongMark":-1,"testPaperId":"p1"}"""
        // The JSON key must match the property name, sectionQuesionList, spelled as it stands, for
        // decoding to find it.
        val section = Json.decodeFromString<Section>("""{"sectionName":"Maths","sectionQuesionList":[$question]}""")
        assertEquals(4, section.sectionQuesionList[0].answeredMark)
        // isAnswered is absent from the JSON but still reads false for this question, whose answer
        // is null.
        assertFalse(section.sectionQuesionList[0].isAnswered)
        val topic = Json.decodeFromString<Topic>("""{"coachingCentre":"C","coachingCentreId":"c1",
            "courseName":"JEE","createdAt":1,"createdBy":"u","description":"d","id":"t1","parentId":"p",
            "parentName":"P","status":"ACTIVE","updatedAt":2,"updatedBy":"u"}""")
        assertEquals(2L, topic.updatedAt)
        assertEquals(Section1(3, "Maths"), Json.decodeFromString<Section1>("""{"questionCount":3,"sectionName":"Maths"}"""))
        // An empty data object decodes, so nothing inside data is required. Leaving out data
        // itself throws, as the last line checks.
        Json.decodeFromString<TestPaperForStudentResponse>("""{"data":{}}""")
        assertEquals("DONE", Json.decodeFromString<TestStatusResponse>("""{"data":"DONE"}""").data)
        // A missing required key raises kotlinx's SerializationException rather than yielding a
        // null field.
        assertThrows(SerializationException::class.java) { Json.decodeFromString<TestStatusResponse>("{}") }
        assertThrows(SerializationException::class.java) { Json.decodeFromString<TestPaperForStudentResponse>("{}") }
    }
}
