package de.miratix.persistentqueue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SealedObject;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the whole queue in memory and rewrites the entire encrypted file after every add or
 * remove.
 */
public class SingleFileQueueStorage implements IQueueStorage {

    /**
     * Spec. for storage encryption
     */
    private static final String TRANSFORMATION = "AES";

    /**
     * The root folder of the storage
     */
    private File root;

    /**
     * The file for the storage
     */
    private File storage;

    /**
     * The queue itself
     */
    private MemoryQueueStorage data;

    /**
     * The key for encryption
     */
    private byte[] key;

    public SingleFileQueueStorage(final String root, final String fileName, final String key) throws Exception {
        // Initialise properties
        this.root = new File(root);
        // The file lives directly inside root; init creates root when it is absent.
        this.storage = new File(root + '/' + fileName);
        this.data = new MemoryQueueStorage();
        // Bytes come from the platform default charset, so loading needs the same string and
        // charset. AES accepts only 16, 24 or 32 key bytes; other lengths fail in cipher.init.
        this.key = key.getBytes();

        // Init file
        init();
    }

    private void init() throws Exception {
        if (!root.exists()) {
            root.mkdirs();
        }
        // With no file yet the storage starts as an empty list.
        if (storage.exists()) {
            data = load();
            if (data == null) {
                throw new QueueException("Could not decrypt persisted data: " + storage.getAbsolutePath());
            }
        }
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public boolean add(final Serializable o) throws Exception {
        data.add(o);
        // Returns the result of save, not of the list add.
        return save(data, storage);
    }

    @Override
    public void add(final int index, final Serializable o) throws Exception {
        data.add(index, o);
        save(data, storage);
    }

    @Override
    public boolean remove(final Serializable o) throws Exception {
        data.remove(o);
        // True whenever the file was written, even if no equal item was present.
        return save(data, storage);
    }

    @Override
    public boolean contains(final Serializable o) {
        return data.contains(o);
    }

    @Override
    public Serializable get(final int i) throws QueueException {
        return data.get(i);
    }

    /**
     * Saves an encrypted queue to a given file
     * @param data Data to save
     * @param outFile File to write to
     * @return Returns true on success
     */
    private boolean save(final MemoryQueueStorage data, final File outFile) throws Exception {
        // The file holds a SealedObject encrypted with the cipher, and that object is written
        // through the cipher again. load must decrypt the stream and then unseal, with the same
        // key.
        try {
            // Create key
            final SecretKeySpec skeySpec = new SecretKeySpec(key, TRANSFORMATION);

            // Create cipher
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            // Create sealed object
            final SealedObject so = new SealedObject(data, cipher);

            // Save streamed object to disk
            final FileOutputStream fos = new FileOutputStream(outFile);
            try {
                final CipherOutputStream cos = new  CipherOutputStream(fos, cipher);
                final ObjectOutputStream oos = new ObjectOutputStream(cos);
                oos.writeObject(so);
                // Closing the object stream also closes the cipher stream, which writes the final
                // padded block. Without it the file is cut short.
                oos.close();
            } finally {
                fos.close();
            }
            return true;
        } catch (IOException exception) {
            throw new QueueException("Could not persist queue", exception);
        } catch (IllegalBlockSizeException e) {
            // A sealing failure of this kind returns false instead of throwing.
            return false;
        }
    }

    /**
     * Loads a queue from the storage file
     * @return Returns the loaded queue, or null if it could not be decrypted
     */
    private MemoryQueueStorage load() throws Exception {
        // Open stream to file
        final FileInputStream fis = new FileInputStream(storage);
        try {
            // Create key and cipher
            if (key.length > 0) {
                final SecretKeySpec skeySpec = new SecretKeySpec(key, TRANSFORMATION);
                final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);

                // Read and cast saved object
                final CipherInputStream cis = new CipherInputStream(fis, cipher);
                final ObjectInputStream ois = new ObjectInputStream(cis);
                try {
                    final SealedObject so = (SealedObject) ois.readObject();
                    cis.close();
                    ois.close();
                    // getObject needs a cipher in decrypt mode with the key used in save.
                    return (MemoryQueueStorage) so.getObject(cipher);
                } catch (IOException | ClassNotFoundException exception) {
                    throw new QueueException("Could not load persistet data: " + storage.getAbsolutePath(), exception);
                } catch (BadPaddingException e) {
                    // A wrong key usually surfaces as bad padding; the result is then null.
                    return null;
                }
            } else {
                throw new QueueException("Could not load persistet data: " + storage.getAbsolutePath()
                        + " - ");
            }
        } finally {
            fis.close();
        }
    }

    @Override
    public boolean clearCache() {
        // Empties the items held in memory too, so a later save cannot write them back. Returns
        // false when no file exists.
        data.clearCache();
        return storage.exists() && storage.delete();
    }

}
