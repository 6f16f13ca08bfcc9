// Stand-in for the Zopim (Zendesk Chat v1) SDK entry point, which no registry serves. A session is a
// chat with one department. Its transcript (rows, visitor details, ended flag) is kept on the device
// in <files>/zopim/<department>.json and read back when a session for that department is built again.
// The visitor's messages and attachments come back to the chat log observers as rows; an attachment
// is "uploaded" by copying it under <files>/zopim/uploads (its URL is that copy, or the row carries an
// error when the file cannot be read). Agents are people on a server that isn't here: this stand-in
// holds one agent for each department in AGENTS, reports the account ONLINE for those and OFFLINE for
// any other department (what sends the app to its offline form). Without a network the connection is
// reported NO_CONNECTION. After IDLE_TIMEOUT_MS without a message the session broadcasts
// "chat.action.TIMEOUT" locally, as the SDK does when a chat times out.
package com.zopim.android.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zopim.android.sdk.data.observers.AccountObserver;
import com.zopim.android.sdk.data.observers.AgentsObserver;
import com.zopim.android.sdk.data.observers.ChatItemsObserver;
import com.zopim.android.sdk.data.observers.ConnectionObserver;
import com.zopim.android.sdk.model.Account;
import com.zopim.android.sdk.model.Agent;
import com.zopim.android.sdk.model.Connection;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.model.items.RowItem;
import com.zopim.android.sdk.model.items.VisitorAttachment;
import com.zopim.android.sdk.model.items.VisitorMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ZopimChatApi {
    /** Department key → the agent this stand-in holds for it. */
    static final Map<String, String> AGENTS = new LinkedHashMap<>();

    static {
        AGENTS.put("ORDER", "Lan");
        AGENTS.put("PRODUCT", "Minh");
    }

    static final long IDLE_TIMEOUT_MS = 10 * 60 * 1000L;
    static final String TIMEOUT_ACTION = "chat.action.TIMEOUT";

    private static final DataSource DATA_SOURCE = new DataSource();
    private static VisitorInfo visitorInfo;

    public static DataSource getDataSource() {
        return DATA_SOURCE;
    }

    public static void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
        Session session = DATA_SOURCE.session;
        if (session != null && info != null) {
            session.name = info.name;
            session.email = info.email;
            session.phoneNumber = info.phoneNumber;
            session.save();
        }
    }

    public static class SessionConfig {
        private String department = "";

        public SessionConfig department(String department) {
            this.department = department == null ? "" : department;
            return this;
        }

        public ChatApi build(Context context) {
            Session session = new Session(context.getApplicationContext(), department);
            DATA_SOURCE.start(session);
            return session;
        }
    }

    /** What add*Observer hands back: trigger() delivers the current state to that observer. */
    public interface Trigger {
        void trigger();
    }

    public static class DataSource {
        Session session;
        Connection connection;
        Account account;
        final TreeMap<String, RowItem> chatLog = new TreeMap<>();
        final Map<String, Agent> agents = new LinkedHashMap<>();
        final List<ConnectionObserver> connectionObservers = new CopyOnWriteArrayList<>();
        final List<ChatItemsObserver> chatLogObservers = new CopyOnWriteArrayList<>();
        final List<AccountObserver> accountObservers = new CopyOnWriteArrayList<>();
        final List<AgentsObserver> agentsObservers = new CopyOnWriteArrayList<>();

        void start(Session newSession) {
            if (session != null) session.handler.removeCallbacksAndMessages(null);
            session = newSession;
            chatLog.clear();
            chatLog.putAll(newSession.load());
            account = null;
            agents.clear();
            connection = new Connection(Connection.Status.CONNECTING);
            newSession.handler.post(newSession::connect);
        }

        public Connection getConnection() {
            return connection;
        }

        public Trigger addConnectionObserver(final ConnectionObserver observer) {
            connectionObservers.add(observer);
            return () -> {
                if (connection != null) observer.update(connection);
            };
        }

        public Trigger addChatLogObserver(final ChatItemsObserver observer) {
            chatLogObservers.add(observer);
            return () -> observer.update(chatLog);
        }

        public Trigger addAccountObserver(final AccountObserver observer) {
            accountObservers.add(observer);
            return () -> {
                if (account != null) observer.update(account);
            };
        }

        public Trigger addAgentsObserver(final AgentsObserver observer) {
            agentsObservers.add(observer);
            return () -> observer.update(Collections.unmodifiableMap(agents));
        }

        public void deleteConnectionObserver(ConnectionObserver observer) {
            connectionObservers.remove(observer);
        }

        public void deleteChatLogObserver(ChatItemsObserver observer) {
            chatLogObservers.remove(observer);
        }

        public void deleteAccountObserver(AccountObserver observer) {
            accountObservers.remove(observer);
        }

        public void deleteAgentsObserver(AgentsObserver observer) {
            agentsObservers.remove(observer);
        }

        /** Drops the state held in memory; the transcript stays on the device. */
        public void clear() {
            chatLog.clear();
            agents.clear();
            connection = null;
            account = null;
        }

        public void deleteObservers() {
            connectionObservers.clear();
            chatLogObservers.clear();
            accountObservers.clear();
            agentsObservers.clear();
        }

        void setConnection(Connection newConnection) {
            connection = newConnection;
            for (ConnectionObserver observer : connectionObservers) observer.update(newConnection);
        }

        void setAccount(Account newAccount, Map<String, Agent> newAgents) {
            account = newAccount;
            agents.clear();
            agents.putAll(newAgents);
            for (AccountObserver observer : accountObservers) observer.update(newAccount);
            for (AgentsObserver observer : agentsObservers) observer.update(Collections.unmodifiableMap(agents));
        }

        void put(RowItem item) {
            chatLog.put(item.getId(), item);
            for (ChatItemsObserver observer : chatLogObservers) observer.update(chatLog);
        }
    }

    static class Session implements ChatApi {
        private static final AtomicInteger SEQUENCE = new AtomicInteger();

        final Context context;
        final String department;
        final Handler handler = new Handler(Looper.getMainLooper());
        final File transcript;
        boolean ended;
        String name, email, phoneNumber;

        Session(Context context, String department) {
            this.context = context;
            this.department = department;
            String fileName;
            try {
                fileName = department.isEmpty() ? "_default" : URLEncoder.encode(department, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            transcript = new File(new File(context.getFilesDir(), "zopim"), fileName + ".json");
            if (visitorInfo != null) {
                name = visitorInfo.name;
                email = visitorInfo.email;
                phoneNumber = visitorInfo.phoneNumber;
            }
        }

        void connect() {
            if (DATA_SOURCE.session != this) return;
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                DATA_SOURCE.setConnection(new Connection(Connection.Status.NO_CONNECTION));
                return;
            }
            DATA_SOURCE.setConnection(new Connection(Connection.Status.CONNECTED));
            String agentName = AGENTS.get(department);
            Map<String, Agent> agents = new LinkedHashMap<>();
            if (agentName != null) agents.put(department + ":" + agentName, new Agent(agentName));
            DATA_SOURCE.setAccount(new Account(agentName != null ? Account.Status.ONLINE : Account.Status.OFFLINE), agents);
            scheduleTimeout();
        }

        void scheduleTimeout() {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(TIMEOUT_ACTION)), IDLE_TIMEOUT_MS);
        }

        private String nextId() {
            return String.format(Locale.US, "%013d-%05d", System.currentTimeMillis(), SEQUENCE.incrementAndGet() % 100000);
        }

        @Override
        public void send(String message) {
            if (ended) return;
            add(new VisitorMessage(nextId(), System.currentTimeMillis(), message));
        }

        @Override
        public void send(File file) {
            if (ended) return;
            VisitorAttachment attachment = new VisitorAttachment(nextId(), System.currentTimeMillis(), file);
            File upload = new File(new File(transcript.getParentFile(), "uploads"), attachment.getId() + "-" + file.getName());
            try {
                copy(file, upload);
                attachment.setUploaded(upload.toURI().toURL(), null);
            } catch (IOException e) {
                attachment.setUploaded(null, "Upload failed: " + e.getMessage());
            }
            add(attachment);
        }

        private void add(RowItem item) {
            if (DATA_SOURCE.session == this) {
                DATA_SOURCE.put(item);
            }
            TreeMap<String, RowItem> rows = load();
            rows.put(item.getId(), item);
            save(rows);
            scheduleTimeout();
        }

        @Override
        public boolean hasEnded() {
            return ended;
        }

        @Override
        public void endChat() {
            ended = true;
            handler.removeCallbacksAndMessages(null);
            save();
        }

        @Override
        public void setName(String name) {
            this.name = name;
            save();
        }

        @Override
        public void setEmail(String email) {
            this.email = email;
            save();
        }

        @Override
        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            save();
        }

        TreeMap<String, RowItem> load() {
            TreeMap<String, RowItem> rows = new TreeMap<>();
            if (!transcript.exists()) return rows;
            try (InputStream in = new FileInputStream(transcript)) {
                byte[] bytes = new byte[(int) transcript.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) break;
                    read += n;
                }
                JSONArray items = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)).optJSONArray("items");
                for (int i = 0; items != null && i < items.length(); i++) {
                    RowItem item = RowItem.fromJson(items.getJSONObject(i));
                    if (item != null) rows.put(item.getId(), item);
                }
            } catch (IOException | JSONException e) {
                Log.w("ZopimChatApi", "unreadable transcript " + transcript, e);
            }
            return rows;
        }

        void save() {
            save(load());
        }

        void save(TreeMap<String, RowItem> rows) {
            try {
                JSONObject json = new JSONObject();
                json.put("department", department);
                json.put("name", name);
                json.put("email", email);
                json.put("phoneNumber", phoneNumber);
                json.put("ended", ended);
                JSONArray items = new JSONArray();
                for (RowItem item : rows.values()) items.put(item.toJson());
                json.put("items", items);
                transcript.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(transcript)) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException | JSONException e) {
                Log.w("ZopimChatApi", "cannot keep transcript " + transcript, e);
            }
        }

        private static void copy(File from, File to) throws IOException {
            to.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        }
    }
}
