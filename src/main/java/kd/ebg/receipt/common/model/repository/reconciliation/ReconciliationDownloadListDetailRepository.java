/*
 * Stores reconciliation details through Spring's JdbcTemplate. Every finder appends its conditions
 * to SELECT and maps rows with MAPPER, and the IN-list finders build their placeholders with
 * marks. Updates and deletes go by id, and saveAll and updateAll issue one statement per element.
 */
package kd.ebg.receipt.common.model.repository.reconciliation;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.receipt.common.model.reconciliation.ReconciliationDetail;

/**
 * Reconciliation details in table reconciliation_detail. Lists come in id order; a list filter
 * that is empty matches nothing.
 */
@Component
public class ReconciliationDownloadListDetailRepository {
    /**
     * refid and upload_flag use getObject, so NULL stays null; status uses getInt, where NULL
     * reads as 0.
     */
    private static final RowMapper<ReconciliationDetail> MAPPER = (rs, i) -> {
        ReconciliationDetail detail = new ReconciliationDetail();
        detail.setId(rs.getLong("id"));
        detail.setRefid(rs.getObject("refid", Long.class));
        detail.setStatus(rs.getInt("status"));
        detail.setFileName(rs.getString("file_name"));
        detail.setUploadFlag(rs.getObject("upload_flag", Integer.class));
        detail.setCustomId(rs.getString("custom_id"));
        detail.setBankVersion(rs.getString("bank_version"));
        detail.setTransDate(rs.getObject("trans_date", LocalDate.class));
        detail.setReconciliationNo(rs.getString("reconciliation_no"));
        detail.setBankLoginId(rs.getString("bank_login_id"));
        return detail;
    };

    /**
     * Ends with "WHERE " so each finder only appends its conditions.
     */
    private static final String SELECT = "SELECT * FROM reconciliation_detail WHERE ";

    private final JdbcTemplate jdbcTemplate;

    public ReconciliationDownloadListDetailRepository(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Inserts the detail under its own id, or a generated one when it has none.
     */
    public ReconciliationDetail save(ReconciliationDetail d) {
        // The ten arguments follow the column list in order. A null id takes the next sequence
        // value, and the returned id is set on d.
        d.setId(jdbcTemplate.queryForObject("INSERT INTO reconciliation_detail (id, refid, status, file_name,"
                        + " upload_flag, custom_id, bank_version, trans_date, reconciliation_no, bank_login_id)"
                        + " VALUES (COALESCE(?, nextval('reconciliation_detail_id_seq')), ?, ?, ?, ?, ?, ?, ?, ?, ?)"
                        + " RETURNING id",
                Long.class, d.getId(), d.getRefid(), d.getStatus(), d.getFileName(), d.getUploadFlag(),
                d.getCustomId(), d.getBankVersion(), d.getTransDate(), d.getReconciliationNo(), d.getBankLoginId()));
        return d;
    }

    public void saveAll(List<ReconciliationDetail> details) {
        // Inserts run one by one in list order, each filling in its element's id.
        details.forEach(this::save);
    }

    public void update(ReconciliationDetail d) {
        // Every column is written, so a detail built fresh or filled only in part overwrites
        // stored values with its nulls or a 0 status.
        jdbcTemplate.update("UPDATE reconciliation_detail SET refid = ?, status = ?, file_name = ?, upload_flag = ?,"
                        + " custom_id = ?, bank_version = ?, trans_date = ?, reconciliation_no = ?, bank_login_id = ?"
                        + " WHERE id = ?",
                d.getRefid(), d.getStatus(), d.getFileName(), d.getUploadFlag(), d.getCustomId(), d.getBankVersion(),
                d.getTransDate(), d.getReconciliationNo(), d.getBankLoginId(), d.getId());
    }

    public void updateAll(List<ReconciliationDetail> details) {
        // One UPDATE per element, in list order.
        details.forEach(this::update);
    }

    public void deleteById(long id) {
        jdbcTemplate.update("DELETE FROM reconciliation_detail WHERE id = ?", id);
    }

    public void deleteAllByIds(List<Long> ids) {
        // Skipping an empty list avoids IN (), which SQL rejects.
        if (!ids.isEmpty()) {
            jdbcTemplate.update("DELETE FROM reconciliation_detail WHERE id IN (" + marks(ids) + ")", ids.toArray());
        }
    }

    public List<ReconciliationDetail> findByRefid(Long refid) {
        // A null refid compares with = NULL, which matches no row, giving an empty list.
        return jdbcTemplate.query(SELECT + "refid = ? ORDER BY id", MAPPER, refid);
    }

    public List<ReconciliationDetail> findByRefids(List<Long> refids) {
        if (refids.isEmpty()) {
            return new ArrayList<>();
        }
        // refids [7, 9] give "refid IN (?, ?)" bound to 7 and 9.
        return jdbcTemplate.query(SELECT + "refid IN (" + marks(refids) + ") ORDER BY id", MAPPER, refids.toArray());
    }

    /**
     * refid comes as text and is read as a number.
     */
    public List<ReconciliationDetail> findByRefidAndStatus(String refid, int status) {
        // Long.valueOf throws NumberFormatException before any query for null, "" or "abc".
        return jdbcTemplate.query(SELECT + "refid = ? AND status = ? ORDER BY id", MAPPER, Long.valueOf(refid), status);
    }

    /**
     * The first detail of the task with that file name, or null.
     */
    public ReconciliationDetail findByRefidAndFileName(long refid, String fileName) {
        // When several details of the task share the file name, the lowest id wins.
        return jdbcTemplate.query(SELECT + "refid = ? AND file_name = ? ORDER BY id", MAPPER, refid, fileName)
                .stream().findFirst().orElse(null);
    }

    public List<ReconciliationDetail> selectByUploadFlag(List<Integer> uploadFlags) {
        if (uploadFlags.isEmpty()) {
            return new ArrayList<>();
        }
        // Flags [0, 1] give "upload_flag IN (?, ?)" bound to 0 and 1.
        return jdbcTemplate.query(SELECT + "upload_flag IN (" + marks(uploadFlags) + ") ORDER BY id", MAPPER,
                uploadFlags.toArray());
    }

    /**
     * refid comes as text and is read as a number.
     */
    public List<ReconciliationDetail> selectByRefidAndUploadFlag(String refid, List<Integer> uploadFlags) {
        // Checked before refid is parsed, so empty flags return an empty list even for refid
        // "abc".
        if (uploadFlags.isEmpty()) {
            return new ArrayList<>();
        }
        List<Object> args = new ArrayList<>(uploadFlags);
        // refid goes first to match its placeholder: refid "5" with flags [1, 2] binds 5, 1 and 2
        // to "refid = ? AND upload_flag IN (?, ?)".
        args.add(0, Long.valueOf(refid));
        return jdbcTemplate.query(SELECT + "refid = ? AND upload_flag IN (" + marks(uploadFlags) + ") ORDER BY id",
                MAPPER, args.toArray());
    }

    public List<ReconciliationDetail> findByCustomIdAndBankVersionAndTransDate(String customId, String bankVersion,
            LocalDate transDate) {
        // All three must match; a null in any of them matches nothing.
        return jdbcTemplate.query(SELECT + "custom_id = ? AND bank_version = ? AND trans_date = ? ORDER BY id",
                MAPPER, customId, bankVersion, transDate);
    }

    public List<ReconciliationDetail> findByReconciliationNo(String reconciliationNo) {
        return jdbcTemplate.query(SELECT + "reconciliation_no = ? ORDER BY id", MAPPER, reconciliationNo);
    }

    /** One "?" a value, for an IN list. */
    private static String marks(List<?> values) {
        // Three values give "?, ?, ?"; an empty list gives "", which is why callers return early
        // on empty lists.
        return String.join(", ", Collections.nCopies(values.size(), "?"));
    }
}
