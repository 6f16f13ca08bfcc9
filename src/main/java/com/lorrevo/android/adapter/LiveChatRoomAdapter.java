/*
 * Turns a list of chat RowItems into RecyclerView rows, choosing a holder from each item's type
 * value and filling it in onBindViewHolder. getItemViewType returns RowItem.Type values as ints,
 * and onCreateViewHolder and onBindViewHolder map them back with getType, so both sides agree on
 * one enum. Attachment rows share a Hawk map from remote URL to local File. A known file that
 * exists is shown right away; otherwise a download to that file is queued on the downloader set
 * from outside. Agent rows are tinted with agentColor, or grey when it is empty.
 */
package com.lorrevo.android.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.FileUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.MediaScanner;
import com.lorrevo.vn.android.R;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;
import com.zendesk.logger.Logger;
import com.zopim.android.sdk.model.items.AgentAttachment;
import com.zopim.android.sdk.model.items.AgentMessage;
import com.zopim.android.sdk.model.items.RowItem;
import com.zopim.android.sdk.model.items.VisitorAttachment;
import com.zopim.android.sdk.model.items.VisitorMessage;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for the live chat list. Visitor and agent messages and attachments get their own
 * layouts. Every other row type gets an empty placeholder. Attachments not yet on disk are
 * downloaded into the public Pictures/Lorrevo folder and shown through the FileProvider.
 */
public class LiveChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Holds the list passed to the constructor, not a copy, so addItem and removeItem change the
     * caller's list; the empty default is replaced in the constructor.
     */
    private List<RowItem> items = Collections.emptyList();
    /**
     * Color string handed to Color.parseColor, for example "#FF8800"; null or empty selects the
     * grey fallback.
     */
    String agentColor;
    /**
     * Stays null until setDownloader runs; while it is null, attachment downloads are skipped and
     * rows keep showing the image view.
     */
    ThinDownloadManager downloader;


    /**
     * The list must not be null, since getItemCount calls size on it directly.
     */
    public LiveChatRoomAdapter(Context context, List<RowItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a value produced by getItemViewType, which RecyclerView passes here when it
        // needs a new holder.
        RowItem.Type itemType = RowItem.Type.getType(viewType);
        LogUtil.logDebug("LiveChatRoomAdapter", "onCreateViewHolder itemType:" + itemType);

        switch (itemType) {
            case VISITOR_MESSAGE: {
                // Each holder inflates with attachToRoot false because RecyclerView adds the row
                // view to the parent itself.
                return new VisitorMessageHolder(inflater.inflate(R.layout.view_live_chat_visitor_message, parent, false));
            }
            case VISITOR_ATTACHMENT: {
                return new VisitorAttachmentHolder(inflater.inflate(R.layout.view_live_chat_visitor_attachment, parent, false));
            }
            case AGENT_MESSAGE: {
                return new AgentMessageHolder(inflater.inflate(R.layout.view_live_chat_agent_message, parent, false));
            }
            case AGENT_ATTACHMENT: {
                return new AgentAttachmentHolder(inflater.inflate(R.layout.view_live_chat_agent_attachment, parent, false));
            }
            // Typing, options, event and rating rows all use the empty layout, as does any type
            // with no case here, including UNKNOWN.
            case AGENT_TYPING: {
                return new EmptyHolder(inflater.inflate(R.layout.view_home_empty_layout, parent, false));
            }
            case AGENT_OPTIONS: {
                return new EmptyHolder(inflater.inflate(R.layout.view_home_empty_layout, parent, false));
            }
            case CHAT_EVENT: {
                return new EmptyHolder(inflater.inflate(R.layout.view_home_empty_layout, parent, false));
            }
            case MEMBER_EVENT: {
                return new EmptyHolder(inflater.inflate(R.layout.view_home_empty_layout, parent, false));
            }
            case CHAT_RATING: {
                return new EmptyHolder(inflater.inflate(R.layout.view_home_empty_layout, parent, false));
            }
            default: {
                return new EmptyHolder(inflater.inflate(R.layout.view_home_empty_layout, parent, false));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and a null list report UNKNOWN instead of throwing, which routes
        // them to the empty layout.
        if (items == null || position < 0 || position >= items.size()) {
            return RowItem.Type.UNKNOWN.getValue();
        }
        RowItem item = items.get(position);
        // A null row also falls back to UNKNOWN, so the final line reads getType only on non-null
        // items.
        if (item == null || item.getType() == RowItem.Type.UNKNOWN) {
            return RowItem.Type.UNKNOWN.getValue();
        }
        return item.getType().getValue();
    }

    /**
     * Unlike getItemViewType, this does no bounds check and throws for a bad position.
     */
    public RowItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Removes the row from the shared list and tells the RecyclerView which row went. An immutable
     * list or a bad index is caught and its stack trace printed, leaving both the list and the
     * view unchanged.
     */
    public void removeItem(int position) {
        try {
            items.remove(position);
            notifyItemRemoved(position);
        } catch (UnsupportedOperationException exception) {
            exception.printStackTrace();
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The id equals the position, so a row's id changes when rows before it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends without calling any notify method, so the caller must tell the adapter that a row
     * was inserted.
     */
    public void addItem(RowItem item) {
        items.add(item);
    }

    /**
     * Holder for row types that show nothing; it declares no bound fields.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Row for a visitor text message: bubble background, message text and time.
     */
    public static class VisitorMessageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_visitor_message_bg)
        LinearLayout ll_visitor_message_bg;

        @BindView(R.id.tvVisitorMessage)
        TextView tvVisitorMessage;

        @BindView(R.id.tvVisitorMsgTime)
        TextView tvVisitorMsgTime;

        /**
         * ButterKnife.bind builds this holder's _ViewBinding, which fills the fields above; they
         * stay null until it returns.
         */
        VisitorMessageHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Row for a visitor attachment; the image and the progress bar swap visibility while a
     * download runs.
     */
    public static class VisitorAttachmentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_visitor_message_bg)
        LinearLayout ll_visitor_message_bg;

        @BindView(R.id.imgVisitorAttachment)
        ImageView imgVisitorAttachment;

        /**
         * The progress bar's tag holds the attachment last bound to this holder, which the
         * download callbacks compare against.
         */
        @BindView(R.id.progressBar_attachment)
        ProgressBar progressBar_attachment;

        @BindView(R.id.tvVisitorMsgTime)
        TextView tvVisitorMsgTime;

        VisitorAttachmentHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * The background field is named ll_visitor_message_bg but is bound to the ll_agent_message_bg
     * view.
     */
    public static class AgentMessageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_agent_message_bg)
        LinearLayout ll_visitor_message_bg;

        @BindView(R.id.tvAgentMessage)
        TextView tvAgentMessage;

        @BindView(R.id.tvAgentMsgTime)
        TextView tvAgentMsgTime;

        @BindView(R.id.imgAgentMessageTail)
        ImageView imgAgentMessageTail;

        AgentMessageHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Row for an agent attachment: the same image and progress bar pair as the visitor row, plus a
     * tail that is tinted with the bubble.
     */
    public static class AgentAttachmentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_agent_message_bg)
        LinearLayout ll_agent_message_bg;

        @BindView(R.id.imgAgentAttachment)
        ImageView imgAgentAttachment;

        @BindView(R.id.progressBar_attachment)
        ProgressBar progressBar_attachment;

        @BindView(R.id.tvAgentMsgTime)
        TextView tvAgentMsgTime;

        @BindView(R.id.imgAgentMessageTail)
        ImageView imgAgentMessageTail;

        AgentAttachmentHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Must not be null, because cancelAll() is called on it at once. Set it before attachment rows bind,
     * or their downloads are never queued.
     */
    public void setDownloader(ThinDownloadManager downloader) {
        this.downloader = downloader;
        // cancelAll drops requests already queued on this manager, so rows bound again afterwards
        // queue their downloads anew.
        downloader.cancelAll();
    }

    /**
     * Read on every agent bind, so rows bound after this call use the new color; rows already on
     * screen keep theirs until they are rebound.
     */
    public void setAgentColor(String agentColor) {
        this.agentColor = agentColor;
    }

    public void bindFileOpener(String fileExtension, View view, final Uri destination) {
        final Intent viewFile = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the receiving app open the FileProvider content URI it is given.
        viewFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        LogUtil.logDebug("LiveChatRoomAdapter", "fileExtension:" + fileExtension);
        LogUtil.logDebug("LiveChatRoomAdapter", "destination:" + destination);

        if (fileExtension.equalsIgnoreCase("jpg") ||
                fileExtension.equalsIgnoreCase("jpeg") ||
                fileExtension.equalsIgnoreCase("png") ||
                fileExtension.equalsIgnoreCase("gif")) {
            viewFile.setDataAndType(destination, "image/*");
        } else if (fileExtension.equalsIgnoreCase("pdf")) {
            viewFile.setDataAndType(destination, "application/pdf");
        } else if (fileExtension.equalsIgnoreCase("txt")) {
            viewFile.setDataAndType(destination, "text/plain");
        } else {
            viewFile.setData(destination);
        }
        // Replaces any listener that a recycled row view carried from its previous item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch result is ignored; a failed launch is only logged inside
                // startActivitySafely.
                startActivitySafely(context, viewFile);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case checks both the holder class and the item class, so a mismatch leaves the row
        // untouched instead of failing a cast.
        RowItem item = getItem(position);
        RowItem.Type itemType = RowItem.Type.getType(getItemViewType(position));
        LogUtil.logDebug("LiveChatRoomAdapter", "onBindViewHolder itemType:" + itemType);

        switch (itemType) {
            case VISITOR_MESSAGE: {
                if (holder instanceof VisitorMessageHolder) {
                    VisitorMessageHolder visitorMessageHolder = (VisitorMessageHolder) holder;
                    if (item instanceof VisitorMessage) {
                        VisitorMessage visitorMessage = (VisitorMessage) item;
                        visitorMessageHolder.tvVisitorMessage.setText(visitorMessage.getMessage());
                        // getTimestamp is unboxed here, so the item must carry a timestamp; the
                        // pattern string is passed through to DateTimeUtils.
                        visitorMessageHolder.tvVisitorMsgTime.setText(DateTimeUtils.formatTimestamp(visitorMessage.getTimestamp().longValue(), "hh:mm a"));
                    }
                }
                break;
            }
            case VISITOR_ATTACHMENT: {
                if (holder instanceof VisitorAttachmentHolder) {
                    VisitorAttachmentHolder visitorAttachmentHolder = (VisitorAttachmentHolder) holder;
                    if (item instanceof VisitorAttachment) {
                        VisitorAttachment attachment = (VisitorAttachment) item;
                        // Tagging the progress bar with this attachment marks which item the
                        // holder currently shows; the download callbacks below act only while the
                        // tag is still this same object.
                        visitorAttachmentHolder.progressBar_attachment.setTag(attachment);
                        // Resets any loading state a recycled holder may carry before this row
                        // decides whether to download.
                        visitorAttachmentHolder.imgVisitorAttachment.setVisibility(View.VISIBLE);
                        visitorAttachmentHolder.progressBar_attachment.setVisibility(View.GONE);
                        LogUtil.logDebug("LiveChatRoomAdapter", "getUploadUrl:" + attachment.getUploadUrl());
                        LogUtil.logDebug("LiveChatRoomAdapter", "getPath:" + attachment.getFile().getPath());
                        LogUtil.logDebug("LiveChatRoomAdapter", "getError:" + attachment.getError());

                        final Intent viewFile = new Intent(Intent.ACTION_VIEW);
                        viewFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // MimeTypeMap takes the extension from the URL string, so a URL ending in
                        // photo.png gives png; with no URL the extension is an empty string.
                        String uploadUrlExtension = attachment.getUploadUrl() != null ? MimeTypeMap.getFileExtensionFromUrl(attachment.getUploadUrl().toExternalForm()) : "";
                        LogUtil.logDebug("LiveChatRoomAdapter", "uploadUrlExtension:" + uploadUrlExtension);

                        // An uploaded URL with an extension takes the cache-or-download path;
                        // otherwise the row shows the attachment's local file directly.
                        if (attachment.getUploadUrl() != null && !TextUtils.isEmpty(uploadUrlExtension)) {
                            if (attachment.getFile() != null) {
                                final String attachmentFileStr = attachment.getUploadUrl().toExternalForm();
                                // Hawk maps the remote URL string to the local File chosen on an
                                // earlier bind, and returns the null default when no entry exists
                                // yet.
                                File existingFile = Hawk.get(attachmentFileStr, null);

                                // The entry is written before its download finishes, so a stored
                                // File may not exist yet; only when it does is the row shown from
                                // disk without a new download.
                                if (existingFile != null && existingFile.exists()) {
                                    MediaScanner.getInstance(context);
                                    // Asks the media scanner to index the file; getInstance is
                                    // called with the context before each scanPath call.
                                    MediaScanner.scanPath(existingFile, null);

                                    // The authority must be the package name plus .provider, and
                                    // the file must sit under a path that this provider exposes,
                                    // or getUriForFile throws IllegalArgumentException.
                                    Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", existingFile);
                                    GlideApp.with(context).load(uriForFile).placeholder(R.mipmap.lorrevo_default_product_image).into(visitorAttachmentHolder.imgVisitorAttachment);

                                    // The extension comes from the local file name, not the URL;
                                    // the variable holds an extension despite its name.
                                    String attachmentFileName = MimeTypeMap.getFileExtensionFromUrl(attachment.getFile().getName());
                                    bindFileOpener(attachmentFileName, visitorAttachmentHolder.ll_visitor_message_bg, uriForFile);
                                } else {
                                    // If the Pictures/Lorrevo folder cannot be created, the whole
                                    // bind returns early and the time text is not set.
                                    File targetFolder = new File(Environment
                                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Lorrevo");
                                    targetFolder = FileUtils.createDirIfNotExists(targetFolder);
                                    if (targetFolder == null) {
                                        return;
                                    }

                                    // Downloads land in the folder under the attachment's own file
                                    // name, for example Pictures/Lorrevo/photo.png, so two URLs
                                    // whose files share a name share one target file.
                                    final File targetFile = new File(targetFolder.getPath() + File.separator + attachment.getFile().getName());
                                    // The mapping is stored now, before the download starts, so
                                    // the next bind of this URL finds this target file.
                                    Hawk.put(attachmentFileStr, targetFile);

                                    LogUtil.logDebug("LiveChatRoomAdapter", "mFile path: " + targetFile.getPath());

                                    // content is the FileProvider URI that Glide loads once the
                                    // download ends; destination is the plain file URI the
                                    // download manager writes to.
                                    Uri content = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", targetFile);
                                    Uri remoteUri = Uri.parse(attachment.getUploadUrl().toExternalForm());
                                    Uri destination = Uri.fromFile(targetFile);

                                    final DownloadRequest downloadRequest = new DownloadRequest(remoteUri);
                                    // Each request retries under the library's default retry
                                    // policy and runs at high priority.
                                    downloadRequest.setRetryPolicy(new DefaultRetryPolicy());
                                    downloadRequest.setDestinationURI(destination);
                                    downloadRequest.setPriority(DownloadRequest.Priority.HIGH);
                                    downloadRequest.setStatusListener(new DownloadStatusListenerV1() {
                                        @Override
                                        public void onDownloadComplete(DownloadRequest downloadRequest) {
                                            LogUtil.logDebug("LiveChatRoomAdapter", "onDownloadComplete uri:" + downloadRequest.getUri());
                                            // Holders are recycled, so the views are updated only
                                            // while the holder still shows this attachment; the
                                            // media scan runs either way.
                                            if (visitorAttachmentHolder.progressBar_attachment.getTag() == attachment) {
                                                visitorAttachmentHolder.imgVisitorAttachment.setVisibility(View.VISIBLE);
                                                visitorAttachmentHolder.progressBar_attachment.setVisibility(View.GONE);

                                                GlideApp.with(context).load(content).placeholder(R.mipmap.lorrevo_default_product_image).into(visitorAttachmentHolder.imgVisitorAttachment);
                                            }
                                            MediaScanner.getInstance(context);
                                            MediaScanner.scanPath(targetFile, null);
                                        }

                                        @Override
                                        public void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
                                            LogUtil.logDebug("LiveChatRoomAdapter", "errorMessage:" + errorMessage);
                                            // On failure the row leaves the loading state and
                                            // still loads the target file URI, with the default
                                            // product image as the placeholder.
                                            if (visitorAttachmentHolder.progressBar_attachment.getTag() == attachment) {
                                                visitorAttachmentHolder.imgVisitorAttachment.setVisibility(View.VISIBLE);
                                                visitorAttachmentHolder.progressBar_attachment.setVisibility(View.GONE);

                                                GlideApp.with(context).load(content).placeholder(R.mipmap.lorrevo_default_product_image).into(visitorAttachmentHolder.imgVisitorAttachment);
                                            }
                                        }

                                        @Override
                                        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {

                                        }
                                    });

                                    // Without a downloader nothing is queued and the image view
                                    // stays visible; with one, the image is hidden but keeps its
                                    // space while the spinner shows.
                                    if (downloader != null) {
                                        visitorAttachmentHolder.imgVisitorAttachment.setVisibility(View.INVISIBLE);
                                        visitorAttachmentHolder.progressBar_attachment.setVisibility(View.VISIBLE);
                                        downloader.add(downloadRequest);
                                    }
                                }
                            }
                        } else {
                            // With no usable upload URL, the row shows the local file the
                            // attachment carries, scans it only if it exists, and opens it on
                            // click.
                            if (attachment.getFile() != null) {
                                File finalFile1 = new File(attachment.getFile().getPath());

                                if (finalFile1.exists()) {
                                    MediaScanner.getInstance(context);
                                    MediaScanner.scanPath(finalFile1, null);
                                }
                                // The URI and the click handler are set even when the file does
                                // not exist.
                                Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", finalFile1);
                                GlideApp.with(context).load(uriForFile).placeholder(R.mipmap.lorrevo_default_product_image).into(visitorAttachmentHolder.imgVisitorAttachment);

                                String attachmentFileName = MimeTypeMap.getFileExtensionFromUrl(attachment.getFile().getName());
                                bindFileOpener(attachmentFileName, visitorAttachmentHolder.ll_visitor_message_bg, uriForFile);
                            }
                        }

                        visitorAttachmentHolder.tvVisitorMsgTime.setText(DateTimeUtils.formatTimestamp(attachment.getTimestamp().longValue(), "hh:mm a"));
                    }
                }
                break;
            }
            case AGENT_MESSAGE: {
                if (holder instanceof AgentMessageHolder) {
                    AgentMessageHolder agentMessageHolder = (AgentMessageHolder) holder;
                    if (item instanceof AgentMessage) {
                        AgentMessage agentMessage = (AgentMessage) item;
                        agentMessageHolder.tvAgentMessage.setText(agentMessage.getMessage());
                        agentMessageHolder.tvAgentMsgTime.setText(DateTimeUtils.formatTimestamp(agentMessage.getTimestamp().longValue(), "hh:mm a"));

                        // Both branches set a tint on every bind, so a recycled row never keeps
                        // the previous agent color; Color.parseColor throws
                        // IllegalArgumentException for a string it cannot parse.
                        if (!TextUtils.isEmpty(agentColor)) {
                            // SRC_ATOP paints the color over the opaque pixels of the bubble
                            // background and the tail, keeping their shapes.
                            agentMessageHolder.ll_visitor_message_bg.getBackground().setColorFilter(Color.parseColor(agentColor), PorterDuff.Mode.SRC_ATOP);
                            agentMessageHolder.imgAgentMessageTail.setColorFilter(Color.parseColor(agentColor), PorterDuff.Mode.SRC_ATOP);
                        } else {
                            agentMessageHolder.ll_visitor_message_bg.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_ATOP);
                            agentMessageHolder.imgAgentMessageTail.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }
                break;
            }
            // Typing and options rows use the empty holder, so there is nothing to fill.
            case AGENT_TYPING: {
                break;
            }
            case AGENT_OPTIONS: {
                break;
            }
            case AGENT_ATTACHMENT: {
                if (holder instanceof AgentAttachmentHolder) {
                    AgentAttachmentHolder agentAttachmentHolder = (AgentAttachmentHolder) holder;
                    if (item instanceof AgentAttachment) {
                        AgentAttachment attachment = (AgentAttachment) item;
                        LogUtil.logDebug("LiveChatRoomAdapter", "getAttachmentName:" + attachment.getAttachmentName());
                        LogUtil.logDebug("LiveChatRoomAdapter", "getAttachmentSize:" + attachment.getAttachmentSize());
                        // Without both a URL and a file, the row skips image loading and only sets
                        // the time and the tint.
                        if (attachment.getAttachmentUrl() != null && attachment.getAttachmentFile() != null) {
                            LogUtil.logDebug("LiveChatRoomAdapter", "getAttachmentUrl:" + attachment.getAttachmentUrl());
                            LogUtil.logDebug("LiveChatRoomAdapter", "toExternalForm1:" + attachment.getAttachmentUrl().toExternalForm());

                            final String attachmentFileStr = attachment.getAttachmentUrl().toExternalForm();
                            // This is the same URL-to-File cache the visitor branch uses, here
                            // keyed by the agent attachment URL.
                            File existingFile = Hawk.get(attachmentFileStr, null);

                            if (existingFile != null && existingFile.exists()) {
                                MediaScanner.getInstance(context);
                                MediaScanner.scanPath(existingFile, null);

                                Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", existingFile);
                                GlideApp.with(context).load(uriForFile).placeholder(R.mipmap.lorrevo_default_product_image).into(agentAttachmentHolder.imgAgentAttachment);

                                String attachmentFileName = MimeTypeMap.getFileExtensionFromUrl(attachment.getAttachmentFile().getName());
                                bindFileOpener(attachmentFileName, agentAttachmentHolder.ll_agent_message_bg, uriForFile);
                            } else {
                                // If the folder cannot be made, the early return also skips the
                                // time text and the tint below.
                                File targetFolder = new File(Environment
                                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Lorrevo");
                                targetFolder = FileUtils.createDirIfNotExists(targetFolder);
                                if (targetFolder == null) {
                                    return;
                                }

                                final File targetFile = new File(targetFolder.getPath() + File.separator + attachment.getAttachmentFile().getName());
                                Hawk.put(attachmentFileStr, targetFile);

                                LogUtil.logDebug("LiveChatRoomAdapter", "mFile path: " + targetFile.getPath());

                                Uri content = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", targetFile);
                                Uri remoteUri = Uri.parse(attachment.getAttachmentUrl().toExternalForm());
                                LogUtil.logDebug("LiveChatRoomAdapter", "remoteUri1:" + remoteUri);
                                Uri destination = Uri.fromFile(targetFile);

                                final DownloadRequest downloadRequest = new DownloadRequest(remoteUri);
                                downloadRequest.setRetryPolicy(new DefaultRetryPolicy());
                                downloadRequest.setDestinationURI(destination);
                                downloadRequest.setPriority(DownloadRequest.Priority.HIGH);
                                // These callbacks update the holder captured at bind time without
                                // comparing any tag.
                                downloadRequest.setStatusListener(new DownloadStatusListenerV1() {
                                    @Override
                                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                                        LogUtil.logDebug("LiveChatRoomAdapter", "onDownloadComplete uri:" + downloadRequest.getUri());
                                        agentAttachmentHolder.imgAgentAttachment.setVisibility(View.VISIBLE);
                                        agentAttachmentHolder.progressBar_attachment.setVisibility(View.GONE);
                                        GlideApp.with(context).load(content).placeholder(R.mipmap.lorrevo_default_product_image).into(agentAttachmentHolder.imgAgentAttachment);

                                        MediaScanner.getInstance(context);
                                        MediaScanner.scanPath(targetFile, null);
                                    }

                                    @Override
                                    public void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
                                        agentAttachmentHolder.imgAgentAttachment.setVisibility(View.VISIBLE);
                                        agentAttachmentHolder.progressBar_attachment.setVisibility(View.GONE);

                                        LogUtil.logDebug("LiveChatRoomAdapter", "errorMessage:" + errorMessage);
                                        GlideApp.with(context).load(content).placeholder(R.mipmap.lorrevo_default_product_image).into(agentAttachmentHolder.imgAgentAttachment);
                                    }

                                    @Override
                                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {

                                    }
                                });

                                // Downloads are queued only when a downloader has been set;
                                // otherwise the image stays visible with whatever it showed
                                // before.
                                if (downloader != null) {
                                    agentAttachmentHolder.imgAgentAttachment.setVisibility(View.INVISIBLE);
                                    agentAttachmentHolder.progressBar_attachment.setVisibility(View.VISIBLE);
                                    downloader.add(downloadRequest);
                                }

                                // The click handler is bound to the target file URI right away, so
                                // the bubble opens that file even while its download is still
                                // running.
                                String attachmentFileName = MimeTypeMap.getFileExtensionFromUrl(attachment.getAttachmentFile().getName());
                                bindFileOpener(attachmentFileName, agentAttachmentHolder.ll_agent_message_bg, content);
                            }
                        }

                        // Runs whether or not the attachment had a URL and a file, unless the
                        // folder step returned early.
                        agentAttachmentHolder.tvAgentMsgTime.setText(DateTimeUtils.formatTimestamp(attachment.getTimestamp().longValue(), "hh:mm a"));
                        if (!TextUtils.isEmpty(agentColor)) {
                            agentAttachmentHolder.ll_agent_message_bg.getBackground().setColorFilter(Color.parseColor(agentColor), PorterDuff.Mode.SRC_ATOP);
                            agentAttachmentHolder.imgAgentMessageTail.setColorFilter(Color.parseColor(agentColor), PorterDuff.Mode.SRC_ATOP);
                        } else {
                            agentAttachmentHolder.ll_agent_message_bg.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_ATOP);
                            agentAttachmentHolder.imgAgentMessageTail.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_ATOP);
                        }

                    }
                }
                break;
            }
            // Event and rating rows use the empty holder and need no binding; types with no case
            // fall through the switch without action.
            case CHAT_EVENT: {
                break;
            }
            case MEMBER_EVENT: {
                break;
            }
            case CHAT_RATING: {
                break;
            }
        }
    }


    /**
     * Returns true only when an exported activity resolves for the intent and startActivity
     * succeeds. A null context or intent, no handler, or a handler that is not exported each logs
     * and returns false.
     */
    static boolean startActivitySafely(final Context context, final Intent intent) {
        if (context == null) {
            Logger.e("LiveChatRoomAdapter", "Could not start activity. Context must not be null");
            return false;
        }

        if (intent == null) {
            Logger.e("LiveChatRoomAdapter", "Could not start activity. Intent must not be null");
            return false;
        }

        // resolveActivityInfo gives null when no activity handles the intent's action, data and
        // type.
        final ActivityInfo activityInfo = intent.resolveActivityInfo(context.getPackageManager(),
                PackageManager.GET_META_DATA);

        // An activity that is not exported is treated the same as having no handler.
        if (activityInfo == null || !activityInfo.exported) {
            Logger.w("LiveChatRoomAdapter", "Can't open attachment. No application can handle this uri. " + intent.getData());
            return false;
        }

        // The catch covers a launch that fails even though a handler was resolved just before.
        try {
            context.startActivity(intent);
            return true;
        } catch (final ActivityNotFoundException exception) {
            Logger.w("LiveChatRoomAdapter", "Unexpected attachment error. Receiving activity was resolved but attachment could not be opened.");
            return false;
        }
    }

}
