/*
 * A tagged holder: the constructor that runs sets `type` and stores a matching object in `value`,
 * and each method casts `value` to the class it expects, so a method called on a holder of the
 * wrong kind throws ClassCastException. The roles include a content-info builder and wrapper, a
 * SQLite driver and bound statement, a segment-intersection visitor, envelope-boundary tests, a
 * window-insets dispatcher, a Gson-based deserializer and a StateFlow of per-table version
 * counters. It also does GCM text encryption. The type-21 holder keeps the preferences, the key
 * holder creates or loads the cipher key, and the engine holder encrypts and decrypts. Encrypting
 * engines share one lazily created CryptoSettings held in the companion object.
 */
package app.secure

import accessibility.Api21Impl
import accessibility.Api26Impl
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import bridge.SqlStatementState
import bridge.SupportConnection
import com.facebook.crypto.cipher.NativeGCMCipher
import com.google.gson.Gson
import compat.RequestHandler
import coordinator.ChildLayoutParams
import coordinator.CoordinatorLayout
import crypto.EncryptionEngine
import crypto.QueryTask
import driver.SqlConnection
import driver.SqlDriver
import geom.Bounds
import geom.Geometry
import geom.LineSegment
import geom.LinearRingGeometry
import geom.PointGeometry
import geom.Vertex
import index.QuadTree
import index.QuadTreeNode
import inject.ContextHolder
import inject.ContextProvider
import input.ContentInfoBuilderApi25
import json.JsonTypeInfo
import json.ObjectTypeToken
import json.TextEncryption
import nativecrypto.CryptoSettings
import noding.Ring
import noding.SegmentVisitor
import snap.ShapeFeature
import sqlite.SqlBindable
import streams.DecryptingInputStream
import streams.EncryptingOutputStream
import view.ContentInfoBuilder
import view.ContentInfoCompat
import view.ContentInfoImpl
import view.Supplier
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.security.SecureRandom
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ValueHolder : OnApplyWindowInsetsListener, SqlDriver, SqlBindable, SegmentVisitor, ContentInfoImpl, ContentInfoBuilder, TextEncryption, ContextProvider {
    /**
     * Fixed for the life of the holder; it records which constructor branch ran and therefore what
     * `value` contains, for example 13 for a ContentInfo, 12 for a ContentInfo.Builder and 4 for a
     * SQLiteOpenHelper.
     */
    @JvmField
    val type: Int
    /**
     * Payload whose class depends on `type`; no method checks `type` before casting it.
     */
    @JvmField
    var value: Any? = null

    /**
     * Type 19 wraps another holder; deserializeTyped later uses the wrapped holder as its Gson
     * converter, so a null is rejected here rather than at first use.
     */
    constructor(parser: ValueHolder?) {
        this.type = 19
        if (parser == null) {
            throw NullPointerException("Parser should not be null")
        }
        this.value = parser
    }

    constructor(sqLiteOpenHelper: SQLiteOpenHelper) {
        this.type = 4
        this.value = sqLiteOpenHelper
    }

    /**
     * Type 25 copy: it builds a fresh array of the same size and copies each slot, so later writes
     * to either holder leave the other unchanged; the source must hold an IntArray and `flags`
     * only selects this overload.
     */
    constructor(source: ValueHolder, flags: Byte) {
        this.type = 25
        this.initFilled((source.value as IntArray).size)
        val array = this.value as IntArray
        for (i in array.indices) {
            array[i] = (source.value as IntArray)[i]
        }
    }

    constructor(data: ClipData, source: Int) {
        this.type = 12
        this.value = ContentInfo.Builder(data, source)
    }

    /**
     * Type 29 keeps a new Vertex copied from the winner. Example: for (0,0), (2,0), (0,2), (4,4)
     * the centroid is (1.5,1.5) and the distances are 2.12, 1.58, 1.58 and 3.54; (2,0) wins
     * because the strict less-than keeps the first of equal distances.
     */
    constructor(v1: Vertex, v2: Vertex, v3: Vertex, v4: Vertex) {
        this.type = 29
        this.value = null
        // Keep a copy of the vertex nearest to the centroid of the four vertices
        val vertices = arrayOf(v1, v2, v3, v4)
        var sumX = 0.0
        var sumY = 0.0
        for (v in vertices) {
            sumX += v.x
            sumY += v.y
        }
        val cx = sumX / 4.0
        val cy = sumY / 4.0
        var bestVertex: Vertex? = null
        var bestDist = Double.MAX_VALUE
        for (v in vertices) {
            val dx = cx - v.x
            val dy = cy - v.y
            val dist = Math.sqrt(dy * dy + dx * dx)
            // The null test takes the first vertex unconditionally, so a vertex is chosen even
            // when every distance is NaN, and the `!!` below cannot fail.
            if (bestVertex == null || dist < bestDist) {
                bestDist = dist
                bestVertex = v
            }
        }
        this.value = Vertex(bestVertex!!)
    }

    /**
     * Type 21 holds the private preferences file; any other type builds an EncryptionEngine from a
     * key chain and the shared CryptoSettings.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        if (type == 21) {
            this.value = context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE)
        } else {
            val keyChain = SharedState(context)
            val shared: ValueHolder
            // The class lock makes concurrent constructions create the shared holder once;
            // ValueHolder(0, 0) takes the default branch of the byte constructor, which stores a
            // CryptoSettings.
            synchronized(ValueHolder::class.java) {
                if (sharedInstance == null) {
                    sharedInstance = ValueHolder(0.toByte(), 0)
                }
                shared = sharedInstance!!
            }
            this.value = EncryptionEngine(keyChain, shared.value as CryptoSettings)
        }
    }

    constructor(info: ContentInfo) {
        this.type = 13
        this.value = info
    }

    /**
     * Type 28 holds a StateFlow over a zero-filled array with one counter per table id, which
     * bumpTableVersions updates and runSuspend emits; any other type holds a single slot set to
     * -1.
     */
    constructor(value: Int, type: Int) {
        this.type = type
        if (type == 28) {
            val array = IntArray(value)
            this.value = MutableStateFlow(array)
        } else {
            this.initFilled(1)
            (this.value as IntArray)[0] = -1
        }
    }

    /**
     * Type 24 uses the API 25 builder on N_MR1 and later, and RequestHandler tagged 13 on older
     * releases.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        this.type = 24
        this.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) ContentInfoBuilderApi25(contentUri, description, linkUri) else RequestHandler(contentUri, description, linkUri, 13)
    }

    /**
     * Leaves `value` null; `flag` exists only to select this overload.
     */
    constructor(type: Int, flag: Char) {
        this.type = type
    }

    /**
     * The caller supplies both the tag and the payload, and nothing checks that they agree.
     */
    constructor(value: Any, type: Int) {
        this.type = type
        this.value = value
    }

    /**
     * `flag` only selects this overload; `type` chooses which object is built.
     */
    constructor(flag: Byte, type: Int) {
        this.type = type
        when (type) {
            3 -> {
                this.value = null
            }
            11 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // Handler.createAsync gives a handler that posts asynchronous messages; before API
                // 28 the same behaviour is reached through the three-argument constructor by
                // reflection, with async set to true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = Handler.createAsync(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                            .newInstance(mainLooper, null, java.lang.Boolean.TRUE)
                    } catch (e: IllegalAccessException) {
                        // If the constructor cannot be found or called, a warning is logged and a
                        // plain main-looper handler is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // InvocationTargetException means the constructor itself threw: runtime
                        // exceptions and errors are rethrown unwrapped, and a checked cause is
                        // wrapped in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                this.value = handler
            }
            16 -> {
                // Chooses the accessibility implementation by API level and passes this holder to
                // it.
                this.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Api26Impl(this) else Api21Impl(this)
            }
            25 -> {
                // Type 25 holds three slots, all -1; toString prints them in the order 1, 0, 2.
                this.initFilled(3)
                val array = this.value as IntArray
                array[0] = -1
                array[1] = -1
                array[2] = -1
            }
            else -> {
                // Default branch: settings that ask for the native libraries to be loaded and
                // record that none are loaded yet and no link error has occurred.
                val settings = CryptoSettings()
                settings.loadLibraries = true
                settings.librariesLoaded = false
                settings.linkError = null
                SecureRandom()
                this.value = settings
            }
        }
    }

    /**
     * This setter and the two below delegate to the type-12 builder.
     */
    override fun setExtras(extras: Bundle?) {
        (this.value as ContentInfo.Builder).setExtras(extras)
    }

    override fun setLinkUri(uri: Uri?) {
        (this.value as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun setFlags(flag: Int) {
        (this.value as ContentInfo.Builder).setFlags(flag)
    }

    /**
     * The built ContentInfo is wrapped in a new type-13 holder, so the builder holder and the
     * resulting info holder are different objects.
     */
    override fun build(): ContentInfoCompat {
        val build = (this.value as ContentInfo.Builder).build()
        return ContentInfoCompat(ValueHolder(build))
    }

    /**
     * These accessors need a type-13 holder that wraps a ContentInfo.
     */
    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Type 13 prints "ContentInfoCompat{...}" around the info, and types other than 13 and 25 use
     * Object.toString. Type 25 joins the slots without separators, for example [5,7,9] gives "759"
     * and [-1,-1,-1] gives "-1-1-1"; with a one-slot array only slot 0 is printed.
     */
    override fun toString(): String {
        if (this.type != 13) {
            if (this.type != 25) {
                return super.toString()
            }
        } else {
            return "ContentInfoCompat{" + this.value + "}"
        }
        val stringBuffer = StringBuffer()
        if ((this.value as IntArray).size > 1) {
            stringBuffer.append((this.value as IntArray)[1])
        }
        stringBuffer.append((this.value as IntArray)[0])
        if ((this.value as IntArray).size > 1) {
            stringBuffer.append((this.value as IntArray)[2])
        }
        return stringBuffer.toString()
    }

    /**
     * Here `value` is a SharedState used as a line intersector: `second` holds the intersection
     * points and `kind` their count. The method compares segment edgeIndex of `edge` with segment
     * otherEdgeIndex of `otherEdge`, skips a segment paired with itself, and records each
     * intersection as a node on both rings.
     */
    override fun processIntersections(edge: Ring, edgeIndex: Int, otherEdge: Ring, otherEdgeIndex: Int) {
        val otherEdgeVertices = otherEdge.points
        val intersector = value as SharedState
        val intersectionPoints = intersector.second as Array<Vertex>
        if (edge !== otherEdge || edgeIndex != otherEdgeIndex) {
            val edgeVertices = edge.points
            val v1 = edgeVertices[edgeIndex]
            val nextIndex = edgeIndex + 1
            val v2 = edgeVertices[nextIndex]
            val v3 = otherEdgeVertices[otherEdgeIndex]
            val otherNextIndex = otherEdgeIndex + 1
            // Segment i runs from points[i] to points[i+1], so both indexes must be below the last
            // point index.
            intersector.computeIntersection(v1, v2, v3, otherEdgeVertices[otherNextIndex])

            if (intersector.hasIntersection()) {
                if (!intersector.isInteriorIntersection(0)) {
                    intersector.isInteriorIntersection(1)
                }

                // Skip adjacent edges on the same ring that share a vertex
                if (edge === otherEdge && intersector.kind == 1) {
                    val diff = Math.abs(edgeIndex - otherEdgeIndex)
                    if (diff == 1) {
                        return
                    }
                    // Wrap-around on a closed ring: last edge vs first edge
                    val lastIdx = edgeVertices.size - 2
                    if (edgeVertices[0] == edgeVertices[lastIdx + 1]) {
                        if ((edgeIndex == 0 && otherEdgeIndex == lastIdx) ||
                            (otherEdgeIndex == 0 && edgeIndex == lastIdx)
                        ) {
                            return
                        }
                    }
                }

                for (i in 0 until intersector.kind) {
                    val vertex = Vertex(intersectionPoints[i])

                    // A node equal to the segment's end vertex belongs to the next segment
                    val target = if (nextIndex < edgeVertices.size && vertex.sameAs(edgeVertices[nextIndex])) {
                        nextIndex
                    } else {
                        edgeIndex
                    }
                    edge.nodes.add(target, vertex)
                }

                for (i in 0 until intersector.kind) {
                    val vertex = Vertex(intersectionPoints[i])

                    // Same rule for the other segment
                    val target = if (otherNextIndex < otherEdgeVertices.size && vertex.sameAs(otherEdgeVertices[otherNextIndex])) {
                        otherNextIndex
                    } else {
                        otherEdgeIndex
                    }
                    otherEdge.nodes.add(target, vertex)
                }
            }
        }
    }

    /**
     * Replaces `value` with a new array of `size` slots, each set to -1; the constructors cast
     * `value` to IntArray right after calling this.
     */
    fun initFilled(size: Int) {
        val array = IntArray(size)
        this.value = array
        for (i in array.indices) {
            array[i] = -1
        }
    }

    /**
     * When the feature has no safeBounds yet, they become a square of half-width 0.75 / scale
     * around the origin; with scale 10 and origin (2,3) that is x 1.925 to 2.075 and y 2.925 to
     * 3.075. The query parameters travel to the tree visitor inside a SharedState, and the result
     * is that state's `flag`, which starts false and is set only by the visitor.
     */
    fun insertShape(feature: ShapeFeature, edge: Ring, vertexIndex: Int): Boolean {
        if (feature.safeBounds == null) {
            val tolerance = 0.75 / feature.scale
            val center = feature.origin
            val x = center.x
            val y = center.y
            feature.safeBounds = Bounds(x - tolerance, x + tolerance, y - tolerance, y + tolerance)
        }
        val queryEnvelope = feature.safeBounds
        val action = SharedState(1)
        action.first = Bounds()
        action.flag = false
        action.second = feature
        action.third = edge
        action.kind = vertexIndex
        val tree = value as QuadTree
        val visitor = QueryTask(2, queryEnvelope, action)

        // Build the tree lazily on first query
        if (!tree.built) {
            tree.root = if (tree.items.isEmpty()) QuadTreeNode() else tree.buildLevels(tree.items, -1)
            tree.items = null
            tree.built = true
        }

        // The tree is queried only when it holds nodes and its bounds overlap the query envelope.
        if ((if (!tree.built) !tree.items.isEmpty() else !tree.root.children.isEmpty()) &&
            tree.root.getBounds().intersects(queryEnvelope)
        ) {
            QuadTree.query(queryEnvelope, tree.root, visitor)
        }

        return action.flag
    }

    fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Tests whether a geometry lies on the boundary lines of the Bounds held in `value`. A line
     * segment is always false, a point must share an x with a side or a y with the top or bottom,
     * and a ring must have only axis-parallel or zero-length segments on those lines. Other
     * geometries are checked member by member. Example: with x from 0 to 10, the point (0,5) is
     * true and (5,5) is false.
     */
    fun containsGeometry(geom: Geometry): Boolean {
        val envelope = value as Bounds
        return when (geom) {
            is LineSegment -> return false
            is PointGeometry -> {
                val coord = geom.coordinate()
                val x = coord.x
                // Check against vertical boundaries (where y varies)
                if (x == envelope.minX || x == envelope.maxX) return true
                // Check against horizontal boundaries (where x varies)
                val y = coord.y
                y == envelope.minY || y == envelope.maxY
            }
            is LinearRingGeometry -> {
                val seq = geom.sequence
                var prevX = 0.0
                var prevY = 0.0
                // Each pass checks the segment from point i to point i+1, so a ring of n points
                // has n-1 segments.
                for (i in 0 until seq.points.size - 1) {
                    val v1 = seq.points[i]
                    prevX = v1.x
                    prevY = v1.y
                    val v2 = seq.points[i + 1]
                    val curX = v2.x
                    val curY = v2.y
                    if (prevX == curX && prevY == curY) {
                        if (prevX != envelope.minX && prevX != envelope.maxX && prevY != envelope.minY && prevY != envelope.maxY) {
                            return false
                        }
                    } else if (prevX == curX) {
                        // Vertical segment: must lie on the left or right edge
                        if (prevX != envelope.minX && prevX != envelope.maxX) {
                            return false
                        }
                    } else if (prevY == curY) {
                        // Horizontal segment: must lie on the bottom or top edge
                        if (prevY != envelope.minY && prevY != envelope.maxY) {
                            return false
                        }
                    } else {
                        // A diagonal segment cannot lie on the boundary
                        return false
                    }
                }
                true
            }
            else -> {
                // A geometry with no members returns true, because the loop never rejects
                // anything.
                val geometryN = geom.geometryCount()
                for (i in 0 until geometryN) {
                    if (!containsGeometry(geom.geometryAt(i))) return false
                }
                true
            }
        }
    }

    fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Type holding a SqlStatementState.
     */
    override fun getSql(): String {
        return (value as SqlStatementState).sql
    }

    /**
     * SQLite parameter indexes start at 1, so slot 0 of each binding array is never read. Codes 1
     * to 5 bind a long, double, string, blob or null, and any other code leaves the parameter
     * unbound. Example: types [0,3,1] bind a string at 1 and a long at 2.
     */
    override fun bindArgsTo(program: SQLiteProgram) {
        val params = value as SqlStatementState
        val size = params.bindingTypes.size
        for (i in 1 until size) {
            val type = params.bindingTypes[i]
            when (type) {
                1 -> program.bindLong(i, params.longBindings[i])
                2 -> program.bindDouble(i, params.doubleBindings[i])
                3 -> program.bindString(i, params.stringBindings[i]!!)
                4 -> program.bindBlob(i, params.blobBindings[i]!!)
                5 -> program.bindNull(i)
            }
        }
    }

    /**
     * A helper without a database name serves only ":memory:". Otherwise the requested name must
     * equal the helper's name or share its last path segment, so "/data/db/app.db" accepts
     * "app.db". The connection always wraps the writable database.
     */
    override fun open(fileName: String): SqlConnection {
        val helper = value as SQLiteOpenHelper
        val databaseName = helper.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException("This driver is configured to open an in-memory database but a file-based named '" + fileName + "' was requested.")
            }
        } else if (databaseName != fileName && databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')) {
            throw IllegalArgumentException("This driver is configured to open a database named '" + helper.databaseName + "' but '" + fileName + "' was requested.")
        }
        return SupportConnection(helper.getWritableDatabase())
    }

    /**
     * Work is done only when the insets differ from the last ones seen. A positive top inset turns
     * on the status-bar background, and drawing is skipped only if there is neither that
     * background nor a view background. Children that fit system windows and have a behavior get
     * the insets in child order. The original insets are returned whatever the behaviors consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = value as CoordinatorLayout
        if (layout.lastInsets != insets) {
            layout.lastInsets = insets
            var root = insets
            val statusBarHeight = insets.systemWindowInsetTop
            val drawBackground = statusBarHeight > 0
            layout.drawStatusBarBackground = drawBackground
            layout.setWillNotDraw(!drawBackground && layout.background == null)
            if (!root.isConsumed()) {
                val count = layout.childCount
                for (i in 0 until count) {
                    val child = layout.getChildAt(i)
                    if (!child.fitsSystemWindows) continue
                    val params = child.layoutParams as ChildLayoutParams
                    // A behavior is handed the insets first; once one consumes them, the rest are skipped.
                    if (params.behavior != null) {
                        root = (params.behavior as androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<View>).onApplyWindowInsets(layout, child, root)
                        if (root.isConsumed()) break
                    }
                }
            }
            // Requests layout so that children are measured again against the new insets.
            layout.requestLayout()
        }
        return insets
    }

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * Builds a RequestHandler from the Context held in the ContextHolder, with Supplier tags 29
     * and 28 and handler tag 11.
     */
    override fun get(): Any? {
        val context = (value as ContextHolder).instance as Context
        return RequestHandler(context, Supplier(29), Supplier(28), 11)
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * `value` must be a holder whose own `value` is a Gson. For '1', '2' and '3', the JSON is
     * first parsed into loosely typed structures, and each element, key or value is then turned
     * back into JSON and parsed again as the requested class. Data type '0' parses the whole
     * string as keyClass, and an unknown code returns null.
     */
    fun deserializeTyped(json: String?, info: JsonTypeInfo): Any? {
        val converter = value as ValueHolder
        val keyClass = info.keyClass
        val valueClass = info.valueClass
        return when (info.dataType) {
            '0' -> converter.deserialize(json, keyClass)
            '1' -> {
                // Without an element class, the result is an empty list and the JSON is not read.
                if (keyClass == null) return ArrayList<Any?>()
                val list = converter.deserialize(json, ObjectTypeToken().type) as MutableList<Any?>
                val size = list.size
                for (i in 0 until size) {
                    val element = list[i]
                    list[i] = converter.deserialize((converter.value as Gson).toJson(element), keyClass)
                }
                list
            }
            '2' -> {
                val map = HashMap<Any?, Any?>()
                // If either class is missing, the map stays empty.
                if (keyClass != null && valueClass != null) {
                    val rawMap = converter.deserialize(json, ObjectTypeToken().type)
                    val gson = converter.value as Gson
                    for (entry in (rawMap as Map<*, *>).entries) {
                        map.put(
                            converter.deserialize(gson.toJson(entry.key), keyClass),
                            converter.deserialize(gson.toJson(entry.value), valueClass)
                        )
                    }
                }
                map
            }
            '3' -> {
                val set = HashSet<Any?>()
                if (keyClass != null) {
                    for (element in converter.deserialize(json, ObjectTypeToken().type) as Collection<*>) {
                        set.add(converter.deserialize((converter.value as Gson).toJson(element), keyClass))
                    }
                }
                set
            }
            else -> null
        }
    }

    /**
     * Updates without a lock: it takes a snapshot, builds a new array with +1 at each listed id,
     * and retries if another thread replaced the array first. A new array is needed because
     * StateFlow compares values with equals, which for IntArray is identity, so each successful
     * swap is emitted. Example: [0,0,0] with ids {0,2} becomes [1,0,1]; ids outside the array are
     * ignored.
     */
    fun bumpTableVersions(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        val versionHistory = value as MutableStateFlow<IntArray>
        var snapshot: IntArray
        var updated: IntArray
        do {
            snapshot = versionHistory.value
            updated = IntArray(snapshot.size)
            for (i in updated.indices) {
                updated[i] = if (tableIds.contains(i)) snapshot[i] + 1 else snapshot[i]
            }
        } while (!versionHistory.compareAndSet(snapshot, updated))
    }

    /**
     * A null or empty string returns null without reaching Gson.
     */
    fun deserialize(json: String?, type: Type?): Any? {
        if (TextUtils.isEmpty(json)) return null
        return (value as Gson).fromJson(json, type)
    }

    /**
     * StateFlow collection never completes on its own, so this only ends by cancellation or
     * exception, hence the Nothing return type.
     */
    suspend fun runSuspend(collector: FlowCollector<Any?>): Nothing {
        (value as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * The output is version byte 1, cipher byte 2, a 12-byte random IV, then the stream cipher's
     * output, all Base64 encoded. The header bytes and the UTF-8 `key` are authenticated as
     * associated data, so decrypt must be given the same `key` string. The +30 only sizes the
     * buffer at the start.
     */
    override fun encrypt(key: String, text: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val impl = value as EncryptionEngine
        val input = text.toByteArray()
        val allocation = input.size + 30
        val buf = ByteArrayOutputStream(allocation)
        val config = impl.config
        buf.write(1)
        buf.write(2)
        val keyChain = config.keyChain
        val keyState = keyChain.value as SharedState
        // A key holder whose kind is 0 has no key length, so encryption stops here.
        if (keyState.kind == 0) throw NullPointerException()
        val iv = ByteArray(12)
        (keyState.second as SecureRandom).nextBytes(iv)
        requireLength(iv, 12, "IV")
        val cipher = NativeGCMCipher(config.library)
        cipher.encryptInit(keyChain.getCipherKey(), iv)
        buf.write(iv)
        // The associated data must be added in the same order in decrypt, or authentication fails.
        cipher.updateAad(byteArrayOf(1), 1)
        cipher.updateAad(byteArrayOf(2), 1)
        cipher.updateAad(keyBytes, keyBytes.size)
        val out = EncryptingOutputStream(buf, cipher)
        out.write(input, 0, input.size)
        // Closing the stream finishes the cipher and writes its remaining output into `buf` before
        // the buffer is read.
        out.close()
        // NO_WRAP, so the result has no line breaks. decrypt decodes with the same flag.
        return Base64.encodeToString(buf.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * The lock on the key state makes only the first caller load the key. It reads "cipher_key"
     * from the preferences or, if missing, makes 16 or 32 random bytes by kind and saves them with
     * commit, which writes synchronously. The bytes are cached in `third` with `flag` set, and
     * every returned key must be 32 bytes long.
     */
    fun getCipherKey(): ByteArray {
        val keyState = value as SharedState
        val key: ByteArray
        synchronized(keyState) {
            if (!keyState.flag) {
                val keyLength = when (keyState.kind) {
                    1 -> 16
                    2 -> 32
                    else -> throw NullPointerException()
                }
                val prefs = keyState.first as SharedPreferences
                val stored = prefs.getString("cipher_key", null)
                val bytes: ByteArray
                if (stored == null) {
                    bytes = ByteArray(keyLength)
                    (keyState.second as SecureRandom).nextBytes(bytes)
                    val editor = prefs.edit()
                    editor.putString("cipher_key", Base64.encodeToString(bytes, Base64.DEFAULT))
                    editor.commit()
                } else {
                    // Stored with Base64.DEFAULT and decoded with the same flag. Changing either
                    // side breaks existing keys.
                    bytes = Base64.decode(stored, Base64.DEFAULT)
                }
                keyState.third = bytes
            }
            keyState.flag = true
            key = keyState.third as ByteArray
        }
        requireLength(key, 32, "Key")
        return key
    }

    /**
     * Reverses encrypt: it checks the two header bytes, reads exactly 12 IV bytes (a shorter input
     * ends in an exception from readFully), adds the same associated data and decrypts in
     * 1024-byte chunks. The text is rebuilt with the platform default charset, the same charset
     * encrypt used to turn it into bytes.
     */
    override fun decrypt(key: String, encodedText: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val decoded = Base64.decode(encodedText, Base64.NO_WRAP)
        val impl = value as EncryptionEngine
        val len = decoded.size
        val inputStream = ByteArrayInputStream(decoded)
        val config = impl.config
        val versionByte = inputStream.read().toByte()
        val cipherByte = inputStream.read().toByte()
        if (versionByte != 1.toByte()) throw IOException("Unexpected crypto version " + versionByte)
        if (cipherByte != 2.toByte()) throw IOException("Unexpected cipher ID " + cipherByte)
        val iv = ByteArray(12)
        DataInputStream(inputStream).readFully(iv)
        val cipher = NativeGCMCipher(config.library)
        cipher.decryptInit(config.keyChain.getCipherKey(), iv)
        cipher.updateAad(byteArrayOf(versionByte), 1)
        cipher.updateAad(byteArrayOf(cipherByte), 1)
        cipher.updateAad(keyBytes, keyBytes.size)
        val ins = DecryptingInputStream(inputStream, cipher)
        val buf = ByteArrayOutputStream(len - 30)
        val buffer = ByteArray(1024)
        while (true) {
            val read = ins.read(buffer, 0, 1024)
            if (read == -1) break
            buf.write(buffer, 0, read)
        }
        // Closing the decrypting stream releases its cipher state after the whole input has been
        // read.
        ins.close()
        return String(buf.toByteArray())
    }

    companion object {
        /**
         * Written only inside the class lock in the Context constructor and read there; it holds
         * the CryptoSettings shared by every EncryptionEngine.
         */
        @JvmField
        var sharedInstance: ValueHolder? = null

        @JvmStatic
        fun requireLength(input: ByteArray, len: Int, msg: String) {
            if (input.size != len) {
                throw IllegalStateException(msg + " should be " + len + " bytes long but is " + input.size)
            }
        }
    }
}
