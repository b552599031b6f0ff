/*
 * Stand-in for Google Play services' instance-ID service, a device service these machines lack.
 * Firebase finds InstanceIdRegistrar through ComponentDiscoveryService's meta-data (AppTest adds
 * it, as the host's part); FirebaseMessaging then takes its tokens from InstanceIdStandIn instead
 * of Play services and Firebase's servers. One token per installation: made when first asked,
 * kept in the app's storage, dropped by deleteToken so that the next call makes a new one.
 */
package instanceid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class InstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { InstanceIdStandIn(it.get(Context::class.java)) }
            .build()
    )
}

class InstanceIdStandIn(context: Context) : FirebaseInstanceIdInternal {
    private val store = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = kept("id")

    @Synchronized
    override fun getToken(): String = store.getString("token", null)
        ?: kept("token").also { token -> listeners.forEach { it.onNewToken(token) } }

    override fun getTokenTask(): Task<String> = Tasks.forResult(token)

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        store.edit().remove("token").commit()
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }

    /** The stored value under the key, made and stored first when there is none. */
    @Synchronized
    private fun kept(key: String): String = store.getString(key, null)
        ?: UUID.randomUUID().toString().also { store.edit().putString(key, it).commit() }
}
